package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinCardHistoryFragment.
 */
public interface SkinCardHistoryFragment_GeneratedInjector {
  void injectSkinCardHistoryFragment(SkinCardHistoryFragment skinCardHistoryFragment);
}
