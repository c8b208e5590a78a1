/*
 * Supplies the permission Preferences object. get() obtains a Context from the injected provider
 * and forwards it to SharedPreferencesModule.INSTANCE.providePermissionPreferences.
 * checkNotNullFromProvides makes a null result fail instead of being injected.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidePermissionPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvidePermissionPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // The Context is resolved on every call, and the factory itself stores only the provider,
    // never the Preferences it returns.
    return providePermissionPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvidePermissionPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvidePermissionPreferencesFactory(contextProvider);
  }

  public static Preferences providePermissionPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.providePermissionPreferences(context));
  }
}
