package com.welvovia.claire.ui.wificonnect;

/**
 * Entry point the fragment component implements to inject a SetupWifiConnectionFragment.
 */
public interface SetupWifiConnectionFragment_GeneratedInjector {
  void injectSetupWifiConnectionFragment(SetupWifiConnectionFragment setupWifiConnectionFragment);
}
