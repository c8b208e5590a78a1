/*
 * Creates the calendar Preferences store from an Android Context by calling
 * SharedPreferencesModule.provideCalendarPreferences. The Context Provider is only read when get
 * runs, and a null result from the module is rejected with a NullPointerException.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideCalendarPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideCalendarPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Each call re-reads the Context Provider and asks the module again; whether the same store
    // comes back is up to the module, not this factory.
    return provideCalendarPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideCalendarPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideCalendarPreferencesFactory(contextProvider);
  }

  public static Preferences provideCalendarPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideCalendarPreferences(context));
  }
}
