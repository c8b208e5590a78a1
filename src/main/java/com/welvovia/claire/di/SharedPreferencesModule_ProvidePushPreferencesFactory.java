/*
 * Supplies the push Preferences object. get() resolves a Context from the stored provider and
 * passes it to SharedPreferencesModule.INSTANCE.providePushPreferences. A null return fails
 * through checkNotNullFromProvides.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidePushPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvidePushPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return providePushPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvidePushPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvidePushPreferencesFactory(contextProvider);
  }

  /**
   * Callable without a factory instance when a Context is already at hand. It applies the same
   * null check that get() relies on.
   */
  public static Preferences providePushPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.providePushPreferences(context));
  }
}
