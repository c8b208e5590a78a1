/*
 * Turns a Preferences store into a CalendarPreferences by passing it to
 * PreferencesModule.provideCalendarPreferences. get resolves the Preferences Provider on each
 * call, and the static provideCalendarPreferences method performs the conversion plus a non-null
 * check.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.calendars.CalendarPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideCalendarPreferencesFactory implements Factory<CalendarPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideCalendarPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalendarPreferences get() {
    return provideCalendarPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideCalendarPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideCalendarPreferencesFactory(preferencesProvider);
  }

  public static CalendarPreferences provideCalendarPreferences(Preferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideCalendarPreferences(preferences));
  }
}
