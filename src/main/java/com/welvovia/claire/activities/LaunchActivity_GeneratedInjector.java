/*
 * Declares the single entry point that injects dependencies into a LaunchActivity.
 */
package com.welvovia.claire.activities;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
