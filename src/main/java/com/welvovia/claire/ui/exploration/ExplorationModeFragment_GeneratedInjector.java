package com.welvovia.claire.ui.exploration;

/**
 * Entry point the fragment component implements to inject a ExplorationModeFragment.
 */
public interface ExplorationModeFragment_GeneratedInjector {
  void injectExplorationModeFragment(ExplorationModeFragment explorationModeFragment);
}
