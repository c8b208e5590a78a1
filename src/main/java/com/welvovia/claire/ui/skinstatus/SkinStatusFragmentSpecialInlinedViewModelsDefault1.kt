/*
 * Always returns the captured fragment, which is itself a ViewModelStoreOwner.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.Fragment

class SkinStatusFragmentSpecialInlinedViewModelsDefault1(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
