package com.welvovia.claire.ui.wificonnect;

/**
 * Entry point the fragment component implements to inject a DeviceBusyFragment.
 */
public interface DeviceBusyFragment_GeneratedInjector {
  void injectDeviceBusyFragment(DeviceBusyFragment deviceBusyFragment);
}
