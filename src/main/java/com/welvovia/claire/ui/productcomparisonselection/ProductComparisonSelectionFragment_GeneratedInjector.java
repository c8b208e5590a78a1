package com.welvovia.claire.ui.productcomparisonselection;

/**
 * Entry point the fragment component implements to inject a ProductComparisonSelectionFragment.
 */
public interface ProductComparisonSelectionFragment_GeneratedInjector {
  void injectProductComparisonSelectionFragment(ProductComparisonSelectionFragment productComparisonSelectionFragment);
}
