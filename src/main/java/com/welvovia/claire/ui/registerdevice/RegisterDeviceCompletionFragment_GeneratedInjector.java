package com.welvovia.claire.ui.registerdevice;

/**
 * Entry point the fragment component implements to inject a RegisterDeviceCompletionFragment.
 */
public interface RegisterDeviceCompletionFragment_GeneratedInjector {
  void injectRegisterDeviceCompletionFragment(RegisterDeviceCompletionFragment registerDeviceCompletionFragment);
}
