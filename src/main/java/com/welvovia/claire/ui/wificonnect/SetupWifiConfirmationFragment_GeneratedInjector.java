package com.welvovia.claire.ui.wificonnect;

/**
 * Entry point the fragment component implements to inject a SetupWifiConfirmationFragment.
 */
public interface SetupWifiConfirmationFragment_GeneratedInjector {
  void injectSetupWifiConfirmationFragment(SetupWifiConfirmationFragment setupWifiConfirmationFragment);
}
