/*
 * Registers CompareProductSelectionViewModel in two maps keyed through LazyClassKey by its class.
 * BindsModule enters the view model under the ViewModel type, and KeyModule enters the constant
 * true under the same key. The private constructors keep the holder and the modules from being
 * instantiated directly.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompareProductSelectionViewModel_HiltModules {
  private CompareProductSelectionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompareProductSelectionViewModel.class)
    public abstract ViewModel binds(CompareProductSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompareProductSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
