package com.welvovia.claire.ui.barcodescanner;

/**
 * Entry point the fragment component implements to inject a BarcodeScannerFragment.
 */
public interface BarcodeScannerFragment_GeneratedInjector {
  void injectBarcodeScannerFragment(BarcodeScannerFragment barcodeScannerFragment);
}
