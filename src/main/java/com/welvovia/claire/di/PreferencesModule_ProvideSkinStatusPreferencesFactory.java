/*
 * Wraps a Preferences store as SkinStatusPreferences via
 * PreferencesModule.provideSkinStatusPreferences. The single Provider is stored at construction,
 * resolved on every get, and its value handed to the static method. That method can also be called
 * directly with a Preferences already in hand.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.skinstatus.SkinStatusPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSkinStatusPreferencesFactory implements Factory<SkinStatusPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideSkinStatusPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SkinStatusPreferences get() {
    return provideSkinStatusPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideSkinStatusPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideSkinStatusPreferencesFactory(preferencesProvider);
  }

  public static SkinStatusPreferences provideSkinStatusPreferences(Preferences preferences) {
    // A null result from the module method becomes an immediate NullPointerException here instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideSkinStatusPreferences(preferences));
  }
}
