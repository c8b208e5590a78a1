/*
 * Supplies the device Preferences object. get() fetches a Context from the provider given at
 * construction and passes it to SharedPreferencesModule.INSTANCE.provideDevicePreferences. A null
 * from the module is rejected by checkNotNullFromProvides.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideDevicePreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideDevicePreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return provideDevicePreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideDevicePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideDevicePreferencesFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context. It applies the same null check as get()
   * but skips the provider.
   */
  public static Preferences provideDevicePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideDevicePreferences(context));
  }
}
