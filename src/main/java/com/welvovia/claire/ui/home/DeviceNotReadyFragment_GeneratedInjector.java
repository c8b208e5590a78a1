package com.welvovia.claire.ui.home;

/**
 * Entry point the fragment component implements to inject a DeviceNotReadyFragment.
 */
public interface DeviceNotReadyFragment_GeneratedInjector {
  void injectDeviceNotReadyFragment(DeviceNotReadyFragment deviceNotReadyFragment);
}
