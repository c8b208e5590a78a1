/*
 * Exposes the key from MeasurementCalendarListViewModel_HiltModules.KeyModule as a Dagger Factory
 * of String. get() and the static provide() both return that key after checkNotNullFromProvides
 * has confirmed it is not null.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeasurementCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is loaded only when create() first reads INSTANCE, so the single shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
