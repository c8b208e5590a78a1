package com.welvovia.claire.ui.ovulation;

/**
 * Entry point the fragment component implements to inject a FlowIntensityFragment.
 */
public interface FlowIntensityFragment_GeneratedInjector {
  void injectFlowIntensityFragment(FlowIntensityFragment flowIntensityFragment);
}
