/*
 * Supplies the app Preferences object. get() resolves a Context from the stored provider and hands
 * it to SharedPreferencesModule.INSTANCE.provideAppPreferences. checkNotNullFromProvides turns a
 * null return into an immediate failure.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideAppPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideAppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Nothing is kept between calls, so a second get() repeats both the Context lookup and the
    // module call.
    return provideAppPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideAppPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideAppPreferencesFactory(contextProvider);
  }

  public static Preferences provideAppPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideAppPreferences(context));
  }
}
