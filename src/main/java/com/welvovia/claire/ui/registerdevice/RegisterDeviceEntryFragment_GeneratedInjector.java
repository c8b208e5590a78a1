package com.welvovia.claire.ui.registerdevice;

/**
 * Entry point the fragment component implements to inject a RegisterDeviceEntryFragment.
 */
public interface RegisterDeviceEntryFragment_GeneratedInjector {
  void injectRegisterDeviceEntryFragment(RegisterDeviceEntryFragment registerDeviceEntryFragment);
}
