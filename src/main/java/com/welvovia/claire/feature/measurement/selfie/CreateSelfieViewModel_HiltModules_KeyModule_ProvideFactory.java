/*
 * Exposes the CreateSelfieViewModel key string as a Dagger Factory. get and the static provide
 * both call KeyModule.provide and pass the result through Dagger's null check, which throws if the
 * module returns null. create returns one shared instance.
 */
package com.welvovia.claire.feature.measurement.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateSelfieViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder defers building the shared instance until create first touches it, and the JVM's
   * class initialization yields a single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
