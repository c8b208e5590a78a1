package com.welvovia.claire.ui.wificonnect;

/**
 * Entry point the fragment component implements to inject a SetupWifiQrCodeFragment.
 */
public interface SetupWifiQrCodeFragment_GeneratedInjector {
  void injectSetupWifiQrCodeFragment(SetupWifiQrCodeFragment setupWifiQrCodeFragment);
}
