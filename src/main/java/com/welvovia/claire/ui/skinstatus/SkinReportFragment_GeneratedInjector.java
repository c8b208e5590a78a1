package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinReportFragment.
 */
public interface SkinReportFragment_GeneratedInjector {
  void injectSkinReportFragment(SkinReportFragment skinReportFragment);
}
