package com.welvovia.claire.ui.registerdevice;

/**
 * Entry point the fragment component implements to inject a RegisterDeviceConfirmIdFragment.
 */
public interface RegisterDeviceConfirmIdFragment_GeneratedInjector {
  void injectRegisterDeviceConfirmIdFragment(RegisterDeviceConfirmIdFragment registerDeviceConfirmIdFragment);
}
