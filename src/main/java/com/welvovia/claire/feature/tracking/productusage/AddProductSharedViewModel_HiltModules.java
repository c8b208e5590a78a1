/*
 * BindsModule puts the injected AddProductSharedViewModel into a Dagger Map<String, ViewModel>
 * under a string key, and KeyModule contributes one String to a Set<String>; the two entries are
 * linked only by that shared string.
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
 * Registers AddProductSharedViewModel: the map key and the set entry both carry its fully qualified class name.
 */
public final class AddProductSharedViewModel_HiltModules {
  /**
   * Private constructor, so the outer class just groups the two modules.
   */
  private AddProductSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel")
    public abstract ViewModel binds(AddProductSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the @StringKey above; a rename or package move must update both strings.
      return "com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel";
    }
  }
}
