/*
 * A Dagger factory for PushPreferences that sits on the shared Preferences. Each get() reads its
 * Preferences provider and calls PreferencesModule.INSTANCE.providePushPreferences. A null return
 * throws instead of reaching the caller. create() wraps the given provider in a new factory.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePushPreferencesFactory implements Factory<PushPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvidePushPreferencesFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushPreferences get() {
    return providePushPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvidePushPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvidePushPreferencesFactory(preferencesProvider);
  }

  /**
   * Callable directly with a Preferences object, and it keeps the same not-null rule as get().
   */
  public static PushPreferences providePushPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePushPreferences(preferences));
  }
}
