/*
 * Provides the FallbackFirstMeasurementViewModel key string. get delegates to the static provide,
 * which returns KeyModule.provide after checkNotNullFromProvides, so a null throws rather than
 * reaching the set. The factory keeps no state, so create returns one shared instance.
 */
package com.welvovia.claire.feature.measurement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FallbackFirstMeasurementViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class builds that instance lazily on the first create call, and JVM class
  // initialization guards against concurrent creation.
  private static final class InstanceHolder {
    private static final FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
