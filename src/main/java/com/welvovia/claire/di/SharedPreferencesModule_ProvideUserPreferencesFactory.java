/*
 * Supplies the user Preferences object. get() pulls a Context from the injected provider and
 * passes it to SharedPreferencesModule.INSTANCE.provideUserPreferences. checkNotNullFromProvides
 * rejects a null return.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideUserPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // No result is cached, so each call performs a new Context lookup and a new module call.
    return provideUserPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideUserPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideUserPreferencesFactory(contextProvider);
  }

  public static Preferences provideUserPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideUserPreferences(context));
  }
}
