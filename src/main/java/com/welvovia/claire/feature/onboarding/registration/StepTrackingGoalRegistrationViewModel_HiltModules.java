/*
 * Registers StepTrackingGoalRegistrationViewModel with Hilt's view-model multibindings.
 * BindsModule adds the injected instance to a ViewModel map keyed by the class's fully qualified
 * name. KeyModule contributes that identical name to a string set, so the set key and the map key
 * refer to the same class.
 */
package com.welvovia.claire.feature.onboarding.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StepTrackingGoalRegistrationViewModel_HiltModules {
  private StepTrackingGoalRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule literal must change together if the class or package is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel")
    public abstract ViewModel binds(StepTrackingGoalRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel";
    }
  }
}
