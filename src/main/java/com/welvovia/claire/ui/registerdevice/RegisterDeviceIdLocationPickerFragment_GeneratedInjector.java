package com.welvovia.claire.ui.registerdevice;

/**
 * Entry point the fragment component implements to inject a RegisterDeviceIdLocationPickerFragment.
 */
public interface RegisterDeviceIdLocationPickerFragment_GeneratedInjector {
  void injectRegisterDeviceIdLocationPickerFragment(RegisterDeviceIdLocationPickerFragment registerDeviceIdLocationPickerFragment);
}
