package com.welvovia.claire.ui.productusage;

/**
 * Entry point the fragment component implements to inject a AddProductFragment.
 */
public interface AddProductFragment_GeneratedInjector {
  void injectAddProductFragment(AddProductFragment addProductFragment);
}
