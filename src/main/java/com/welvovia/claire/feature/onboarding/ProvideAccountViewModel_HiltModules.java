/*
 * Registers ProvideAccountViewModel with Hilt through two map entries under the same lazy class
 * key. BindsModule puts the injected ViewModel into a ViewModel map, and KeyModule puts true into
 * a boolean map that marks the key as present.
 */
package com.welvovia.claire.feature.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProvideAccountViewModel_HiltModules {
  private ProvideAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProvideAccountViewModel.class)
    public abstract ViewModel binds(ProvideAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProvideAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
