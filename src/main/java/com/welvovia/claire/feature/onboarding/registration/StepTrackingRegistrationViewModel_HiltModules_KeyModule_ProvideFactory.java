/*
 * Exposes the StepTrackingRegistrationViewModel key string as a Dagger Factory. get delegates to
 * provide, which calls KeyModule.provide and runs the result through Dagger's null check, throwing
 * on a null value. create always returns the one instance held in the nested holder.
 */
package com.welvovia.claire.feature.onboarding.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StepTrackingRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on first access from create, giving a lazily built single instance
   * without locking.
   */
  private static final class InstanceHolder {
    private static final StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
