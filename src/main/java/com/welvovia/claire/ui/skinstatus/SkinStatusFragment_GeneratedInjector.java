package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinStatusFragment.
 */
public interface SkinStatusFragment_GeneratedInjector {
  void injectSkinStatusFragment(SkinStatusFragment skinStatusFragment);
}
