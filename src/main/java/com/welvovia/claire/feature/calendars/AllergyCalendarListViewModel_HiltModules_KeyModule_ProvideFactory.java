/*
 * Exposes the key string from AllergyCalendarListViewModel_HiltModules.KeyModule as a Dagger
 * Factory. get() and the static provide() both go through KeyModule.provide().
 * checkNotNullFromProvides rejects a null result.
 */
package com.welvovia.claire.feature.calendars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllergyCalendarListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the JVM builds the
   * one shared factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
