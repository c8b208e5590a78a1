/*
 * Registers CreateSelfieViewModel with Hilt's view-model multibindings. BindsModule adds the
 * injected instance to a map of ViewModel keyed by the class's fully qualified name. KeyModule
 * contributes that same name to a set of strings, and the two literals are identical, so the set
 * entry names the map entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateSelfieViewModel_HiltModules {
  private CreateSelfieViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel")
    public abstract ViewModel binds(CreateSelfieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel";
    }
  }
}
