package com.welvovia.claire.ui.productusage;

/**
 * Entry point the fragment component implements to inject a AddProductPhotoFragment.
 */
public interface AddProductPhotoFragment_GeneratedInjector {
  void injectAddProductPhotoFragment(AddProductPhotoFragment addProductPhotoFragment);
}
