/*
 * Wraps MoodCalendarListViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * Both get() and the static provide() pass the key through checkNotNullFromProvides, which rejects
 * null.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoodCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create() touches this holder, giving one lazily created
   * factory shared by all callers.
   */
  private static final class InstanceHolder {
    private static final MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
