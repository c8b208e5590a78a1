/*
 * Obtains the skin status Preferences store from an Android Context through
 * SharedPreferencesModule.provideSkinStatusPreferences. This factory and the calendar variant both
 * return the plain Preferences type and differ only in which module method they call.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSkinStatusPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSkinStatusPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return provideSkinStatusPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSkinStatusPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSkinStatusPreferencesFactory(contextProvider);
  }

  public static Preferences provideSkinStatusPreferences(Context context) {
    // A null from the module method triggers a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSkinStatusPreferences(context));
  }
}
