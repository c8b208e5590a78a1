/*
 * Supplies KeyModule's constant true through the Boolean Factory interface, with get() and the
 * static provide() both delegating to KeyModule.provide.
 */
package com.welvovia.claire.feature.calendars.calendarsettings;

import dagger.internal.Factory;

public final class CalendarSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single instance on first access, so create() always returns that
   * same object.
   */
  private static final class InstanceHolder {
    private static final CalendarSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
