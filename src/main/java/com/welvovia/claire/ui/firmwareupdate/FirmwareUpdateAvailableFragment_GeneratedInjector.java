package com.welvovia.claire.ui.firmwareupdate;

/**
 * Entry point the fragment component implements to inject a FirmwareUpdateAvailableFragment.
 */
public interface FirmwareUpdateAvailableFragment_GeneratedInjector {
  void injectFirmwareUpdateAvailableFragment(FirmwareUpdateAvailableFragment firmwareUpdateAvailableFragment);
}
