/*
 * BindsModule binds the injected SkinCardFavoritesViewModel into a Dagger Map<String, ViewModel>
 * by a string key, while KeyModule contributes one String to a Set<String>; only the shared string
 * ties the two entries together.
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SkinCardFavoritesViewModel: the map key and the set entry both carry its fully qualified class name.
 */
public final class SkinCardFavoritesViewModel_HiltModules {
  /**
   * Private constructor: the outer class just groups the two modules.
   */
  private SkinCardFavoritesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel")
    public abstract ViewModel binds(SkinCardFavoritesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the @StringKey on binds(); a rename or package move must change both
      // strings.
      return "com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel";
    }
  }
}
