/*
 * Wraps CalendarsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. Both
 * get() and the static provide() return the key after checkNotNullFromProvides confirms it is not
 * null.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CalendarsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first touches this holder class, which gives one lazily
   * built, shared factory.
   */
  private static final class InstanceHolder {
    private static final CalendarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
