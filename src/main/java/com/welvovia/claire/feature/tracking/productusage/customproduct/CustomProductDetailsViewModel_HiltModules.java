/*
 * Registers CustomProductDetailsViewModel with Dagger under a lazy class key in two maps.
 * BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to true, which marks the class as an available view model.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomProductDetailsViewModel_HiltModules {
  private CustomProductDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomProductDetailsViewModel.class)
    public abstract ViewModel binds(CustomProductDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomProductDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
