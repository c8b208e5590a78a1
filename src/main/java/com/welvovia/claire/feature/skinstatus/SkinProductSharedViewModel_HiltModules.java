/*
 * Registers SkinProductSharedViewModel in two class-keyed maps. BindsModule enters the view model
 * under the ViewModel type, and KeyModule enters the constant true under the same key. Both use
 * LazyClassKey, so each key is the class name. The private constructors prevent these holders from
 * being instantiated.
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkinProductSharedViewModel_HiltModules {
  private SkinProductSharedViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkinProductSharedViewModel.class)
    public abstract ViewModel binds(SkinProductSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkinProductSharedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
