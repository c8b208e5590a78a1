package com.welvovia.claire.ui.registerdevice;

/**
 * Entry point the fragment component implements to inject a RegisterDeviceIntroFragment.
 */
public interface RegisterDeviceIntroFragment_GeneratedInjector {
  void injectRegisterDeviceIntroFragment(RegisterDeviceIntroFragment registerDeviceIntroFragment);
}
