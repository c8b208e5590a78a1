package com.welvovia.claire.ui.wificonnect;

/**
 * Entry point the fragment component implements to inject a SetupWifiErrorFragment.
 */
public interface SetupWifiErrorFragment_GeneratedInjector {
  void injectSetupWifiErrorFragment(SetupWifiErrorFragment setupWifiErrorFragment);
}
