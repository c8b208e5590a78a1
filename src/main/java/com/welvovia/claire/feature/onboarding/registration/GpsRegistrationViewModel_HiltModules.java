/*
 * Registers GpsRegistrationViewModel with Hilt's view-model multibindings. BindsModule maps the
 * injected instance into a ViewModel map under the class's fully qualified name, and KeyModule
 * contributes the same name to a string set. The literals are identical, so the set key matches
 * the map key.
 */
package com.welvovia.claire.feature.onboarding.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GpsRegistrationViewModel_HiltModules {
  private GpsRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming the class or its package means changing this key and the KeyModule string together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel")
    public abstract ViewModel binds(GpsRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel";
    }
  }
}
