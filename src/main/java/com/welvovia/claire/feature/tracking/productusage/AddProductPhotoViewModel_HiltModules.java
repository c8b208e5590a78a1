/*
 * BindsModule adds the injected AddProductPhotoViewModel to a Dagger Map<String, ViewModel> under
 * a string key, and KeyModule adds one String to a Set<String>; the outer class has no state and
 * only groups the two modules.
 */
package com.welvovia.claire.feature.tracking.productusage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers AddProductPhotoViewModel: the map key and the set entry both carry its fully qualified class name.
 */
public final class AddProductPhotoViewModel_HiltModules {
  /**
   * Private constructor: the outer class is only a namespace.
   */
  private AddProductPhotoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel")
    public abstract ViewModel binds(AddProductPhotoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds() character for character; renaming or moving the view
      // model means changing both.
      return "com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel";
    }
  }
}
