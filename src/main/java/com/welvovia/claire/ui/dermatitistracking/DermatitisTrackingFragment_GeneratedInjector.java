package com.welvovia.claire.ui.dermatitistracking;

/**
 * Entry point the fragment component implements to inject a DermatitisTrackingFragment.
 */
public interface DermatitisTrackingFragment_GeneratedInjector {
  void injectDermatitisTrackingFragment(DermatitisTrackingFragment dermatitisTrackingFragment);
}
