/*
 * Exposes the GpsRegistrationViewModel key string as a Dagger Factory. get delegates to provide,
 * which calls KeyModule.provide and runs the result through Dagger's null check, failing with an
 * exception on null. create returns one shared instance from a lazily loaded holder.
 */
package com.welvovia.claire.feature.onboarding.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GpsRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder happens once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
