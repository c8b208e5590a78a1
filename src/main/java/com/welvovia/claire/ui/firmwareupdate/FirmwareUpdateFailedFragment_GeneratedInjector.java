package com.welvovia.claire.ui.firmwareupdate;

/**
 * Entry point the fragment component implements to inject a FirmwareUpdateFailedFragment.
 */
public interface FirmwareUpdateFailedFragment_GeneratedInjector {
  void injectFirmwareUpdateFailedFragment(FirmwareUpdateFailedFragment firmwareUpdateFailedFragment);
}
