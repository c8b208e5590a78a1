/*
 * Presents the key from NutritionCalendarListViewModel_HiltModules.KeyModule as a Dagger Factory
 * of String. get() forwards to the static provide(), which returns the key after
 * checkNotNullFromProvides rejects a null value.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NutritionCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the one shared factory until create() first reads INSTANCE,
   * using the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
