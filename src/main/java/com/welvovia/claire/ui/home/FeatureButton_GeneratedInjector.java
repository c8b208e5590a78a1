package com.welvovia.claire.ui.home;

/**
 * Entry point the view component implements to inject a FeatureButton.
 */
public interface FeatureButton_GeneratedInjector {
  void injectFeatureButton(FeatureButton featureButton);
}
