/*
 * Supplies the MeasuringViewModel key string. get forwards to the static provide, which returns
 * KeyModule.provide checked by checkNotNullFromProvides, so a null would throw instead of entering
 * the key set.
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
public final class MeasuringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeasuringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeasuringViewModel_HiltModules.KeyModule.provide());
  }

  // A lazy holder: the one shared, stateless instance is built on the first create call, and JVM
  // class initialization guards concurrent access.
  private static final class InstanceHolder {
    private static final MeasuringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeasuringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
