/*
 * Turns a tapped interstitial into a call to the fragment's navigateToInterstitial, as a function
 * value.
 */
package com.welvovia.claire.ui.home

import com.welvovia.claire.data.interstitials.Interstitial

private class HomeFragmentInterstitialNavigation(private val receiver: HomeFragment) :
  (Interstitial) -> Unit {
  override fun invoke(interstitial: Interstitial) {
    receiver.navigateToInterstitial(interstitial)
  }
}
