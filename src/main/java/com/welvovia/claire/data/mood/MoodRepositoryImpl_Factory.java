/*
 * Supplies MoodRepositoryImpl instances for Dagger injection from providers of network
 * configuration, connectivity checking, app preferences, user preferences and an authenticator.
 * Setup through the constructor or create() only records the providers. get() pulls one value from
 * each and forwards them to newInstance(), which invokes the repository constructor.
 */
package com.welvovia.claire.data.mood;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodRepositoryImpl_Factory implements Factory<MoodRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  /**
   * Distinct from userPreferencesProvider: this one yields the general Preferences type, which is
   * passed third to the repository.
   */
  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public MoodRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public MoodRepositoryImpl get() {
    // One get() means one call per provider, made left to right, and a new MoodRepositoryImpl
    // every time; any sharing of the injected objects comes from how each provider is bound.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), authenticatorProvider.get());
  }

  public static MoodRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new MoodRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, appPreferencesProvider, userPreferencesProvider, authenticatorProvider);
  }

  /**
   * Usable without a factory, for example to hand the repository prepared objects; the arguments
   * go to the constructor unchanged and in order.
   */
  public static MoodRepositoryImpl newInstance(NetworkConfig networkConfig,
      NetworkChecker networkChecker, Preferences appPreferences, UserPreferences userPreferences,
      Authenticator authenticator) {
    return new MoodRepositoryImpl(networkConfig, networkChecker, appPreferences, userPreferences, authenticator);
  }
}
