/*
 * Returns the fragment it was given, as a no-argument producer.
 */
package com.welvovia.claire.ui.home

import androidx.fragment.app.Fragment

private class HomeFragmentViewModelFragmentProducer(private val fragment: Fragment) :
  () -> Fragment {
  override fun invoke(): Fragment = fragment
}
