/*
 * Declares the single entry point that injects dependencies into a SetupWifiActivity.
 */
package com.welvovia.claire.activities;

public interface SetupWifiActivity_GeneratedInjector {
  void injectSetupWifiActivity(SetupWifiActivity setupWifiActivity);
}
