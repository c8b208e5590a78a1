package com.welvovia.claire.ui.skinstatus;

/**
 * Entry point the fragment component implements to inject a SkinCardFavoritesFragment.
 */
public interface SkinCardFavoritesFragment_GeneratedInjector {
  void injectSkinCardFavoritesFragment(SkinCardFavoritesFragment skinCardFavoritesFragment);
}
