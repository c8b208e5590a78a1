package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinCardHistoryTabFragment.
 */
public interface SkinCardHistoryTabFragment_GeneratedInjector {
  void injectSkinCardHistoryTabFragment(SkinCardHistoryTabFragment skinCardHistoryTabFragment);
}
