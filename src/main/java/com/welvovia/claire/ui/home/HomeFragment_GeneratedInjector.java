package com.welvovia.claire.ui.home;

/**
 * Entry point the fragment component implements to inject a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
