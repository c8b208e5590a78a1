/*
 * Declares the single entry point that injects dependencies into a FitbitConnectionResultActivity.
 */
package com.welvovia.claire.activities;

public interface FitbitConnectionResultActivity_GeneratedInjector {
  void injectFitbitConnectionResultActivity(
      FitbitConnectionResultActivity fitbitConnectionResultActivity);
}
