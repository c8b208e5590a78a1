/*
 * Creates NutritionRepositoryImpl objects for Dagger from the same five dependency types as the
 * mood factory: network configuration, connectivity checker, app preferences, user preferences and
 * authenticator. Providers are stored at construction and resolved in get(). The resulting values
 * are then passed through newInstance() into the repository constructor.
 */
package com.welvovia.claire.data.nutrition;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionRepositoryImpl_Factory implements Factory<NutritionRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Keeps each provider as passed and resolves nothing here; a null provider would only surface as
   * a NullPointerException in get().
   */
  public NutritionRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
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
  public NutritionRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the network config provider runs first and
    // the authenticator provider last; each call returns a newly constructed repository.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), authenticatorProvider.get());
  }

  public static NutritionRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new NutritionRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, appPreferencesProvider, userPreferencesProvider, authenticatorProvider);
  }

  /**
   * A direct construction path that skips the providers; each parameter lands in the same position
   * of NutritionRepositoryImpl's constructor.
   */
  public static NutritionRepositoryImpl newInstance(NetworkConfig networkConfig,
      NetworkChecker networkChecker, Preferences appPreferences, UserPreferences userPreferences,
      Authenticator authenticator) {
    return new NutritionRepositoryImpl(networkConfig, networkChecker, appPreferences, userPreferences, authenticator);
  }
}
