/*
 * Registers StepTrackingRegistrationViewModel with Hilt's view-model multibindings. BindsModule
 * puts the injected instance into a ViewModel map under the class's fully qualified name.
 * KeyModule adds the same name to a string set, and the identical literals make the set key match
 * the map entry.
 */
package com.welvovia.claire.feature.onboarding.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StepTrackingRegistrationViewModel_HiltModules {
  private StepTrackingRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming the class or its package means updating this key and the KeyModule string as a
     * pair.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel")
    public abstract ViewModel binds(StepTrackingRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel";
    }
  }
}
