/*
 * Registers SelfieConfirmationViewModel with Hilt's view-model multibindings. BindsModule places
 * the instance into a ViewModel map under the class's fully qualified name. KeyModule adds that
 * same name to a set of strings, so the identical literals tie the set key to the map entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelfieConfirmationViewModel_HiltModules {
  private SelfieConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel")
    public abstract ViewModel binds(SelfieConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel";
    }
  }
}
