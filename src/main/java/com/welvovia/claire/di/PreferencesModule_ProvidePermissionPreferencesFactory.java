/*
 * A Dagger factory for PermissionPreferences that is built from the shared Preferences. On each
 * get() it reads the Preferences provider and calls
 * PreferencesModule.INSTANCE.providePermissionPreferences. A null result throws rather than being
 * returned. This class caches neither the input nor the result.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePermissionPreferencesFactory implements Factory<PermissionPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvidePermissionPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionPreferences get() {
    return providePermissionPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvidePermissionPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvidePermissionPreferencesFactory(preferencesProvider);
  }

  /**
   * Lets a caller holding Preferences obtain PermissionPreferences directly. The null check still
   * applies.
   */
  public static PermissionPreferences providePermissionPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePermissionPreferences(preferences));
  }
}
