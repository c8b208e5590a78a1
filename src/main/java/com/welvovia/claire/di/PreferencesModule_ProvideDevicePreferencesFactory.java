/*
 * A Dagger factory for DevicePreferences that draws on the shared Preferences dependency. Each
 * get() pulls Preferences from its provider and calls
 * PreferencesModule.INSTANCE.provideDevicePreferences. A null return throws instead of reaching
 * the caller. This class keeps no copy of the result.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.device.DevicePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDevicePreferencesFactory implements Factory<DevicePreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideDevicePreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DevicePreferences get() {
    return provideDevicePreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDevicePreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideDevicePreferencesFactory(preferencesProvider);
  }

  /**
   * The static variant takes Preferences directly and applies the same null check as get().
   */
  public static DevicePreferences provideDevicePreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideDevicePreferences(preferences));
  }
}
