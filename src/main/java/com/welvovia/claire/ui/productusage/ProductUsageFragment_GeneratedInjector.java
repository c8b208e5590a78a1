package com.welvovia.claire.ui.productusage;

/**
 * Entry point the fragment component implements to inject a ProductUsageFragment.
 */
public interface ProductUsageFragment_GeneratedInjector {
  void injectProductUsageFragment(ProductUsageFragment productUsageFragment);
}
