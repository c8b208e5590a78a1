/*
 * Supplies KeyModule's class-name string as a Factory<String> and checks it for null on each call.
 * create() returns one shared instance that holds no state.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SleepCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only once, on the first create() call, so every call returns
   * the same object.
   */
  private static final class InstanceHolder {
    private static final SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
