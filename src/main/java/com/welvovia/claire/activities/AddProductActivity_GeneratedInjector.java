/*
 * Declares the single entry point that injects dependencies into an AddProductActivity.
 */
package com.welvovia.claire.activities;

public interface AddProductActivity_GeneratedInjector {
  void injectAddProductActivity(AddProductActivity addProductActivity);
}
