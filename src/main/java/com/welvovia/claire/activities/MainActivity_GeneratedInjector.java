/*
 * Declares the single entry point that injects dependencies into a MainActivity.
 */
package com.welvovia.claire.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
