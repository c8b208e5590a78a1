package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinGraphBaseFragment.
 */
public interface SkinGraphBaseFragment_GeneratedInjector {
  void injectSkinGraphBaseFragment(SkinGraphBaseFragment skinGraphBaseFragment);
}
