/*
 * Registers SkinStatusBaseViewModel with Hilt in two halves. KeyModule contributes the class's
 * fully qualified name to a string set. BindsModule enters the view model into a ViewModel map
 * keyed by that same name.
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A hilt module that maps {@link SkinStatusBaseViewModel} to {@link ViewModel}.
 */
public final class SkinStatusBaseViewModel_HiltModules {
  private SkinStatusBaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must match KeyModule.provide() character for character, since both are
     * this class's fully qualified name; a rename must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel")
    public abstract ViewModel binds(SkinStatusBaseViewModel vm);
  }
}
