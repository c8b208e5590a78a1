package com.welvovia.claire.ui.firmwareupdate;

/**
 * Entry point the fragment component implements to inject a FirmwareUpdateFragment.
 */
public interface FirmwareUpdateFragment_GeneratedInjector {
  void injectFirmwareUpdateFragment(FirmwareUpdateFragment firmwareUpdateFragment);
}
