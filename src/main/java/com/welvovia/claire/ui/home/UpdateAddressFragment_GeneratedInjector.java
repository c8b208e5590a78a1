package com.welvovia.claire.ui.home;

/**
 * Entry point the fragment component implements to inject a UpdateAddressFragment.
 */
public interface UpdateAddressFragment_GeneratedInjector {
  void injectUpdateAddressFragment(UpdateAddressFragment updateAddressFragment);
}
