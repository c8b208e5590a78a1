/*
 * Declares the single entry point that injects dependencies into a FirmwareUpdateActivity.
 */
package com.welvovia.claire.activities;

public interface FirmwareUpdateActivity_GeneratedInjector {
  void injectFirmwareUpdateActivity(FirmwareUpdateActivity firmwareUpdateActivity);
}
