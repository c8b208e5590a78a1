/*
 * Supplies the StepTrackingGoalRegistrationViewModel key string through a Dagger Factory. get and
 * the static provide both call KeyModule.provide and pass the value through Dagger's null check,
 * which throws if it is null. create returns a single instance built lazily in a nested holder.
 */
package com.welvovia.claire.feature.onboarding.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StepTrackingGoalRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create call, so the instance is built once with no
   * explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
