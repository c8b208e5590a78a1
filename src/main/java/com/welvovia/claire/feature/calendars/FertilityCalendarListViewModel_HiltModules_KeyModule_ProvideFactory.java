/*
 * Turns FertilityCalendarListViewModel_HiltModules.KeyModule.provide() into a Dagger Factory of
 * String. get() delegates to the static provide(), which applies checkNotNullFromProvides to the
 * key before returning it.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FertilityCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the single shared factory until create() first reads
   * INSTANCE, relying on the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
