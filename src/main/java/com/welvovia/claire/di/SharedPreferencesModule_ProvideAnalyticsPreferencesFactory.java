/*
 * Supplies the analytics Preferences object. get() takes a Context from the injected provider and
 * passes it to SharedPreferencesModule.INSTANCE.provideAnalyticsPreferences. A null result from
 * that module method fails in checkNotNullFromProvides instead of being injected.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideAnalyticsPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideAnalyticsPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Each call reads the Context provider again and calls the module again, so nothing is cached
    // at this level.
    return provideAnalyticsPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideAnalyticsPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideAnalyticsPreferencesFactory(contextProvider);
  }

  public static Preferences provideAnalyticsPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideAnalyticsPreferences(context));
  }
}
