package com.welvovia.claire.ui.interstitials;

/**
 * Entry point the fragment component implements to inject a InterstitialFragment.
 */
public interface InterstitialFragment_GeneratedInjector {
  void injectInterstitialFragment(InterstitialFragment interstitialFragment);
}
