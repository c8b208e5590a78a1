/*
 * Builds LocationRepositoryImpl objects for Dagger's dependency injection by holding one
 * javax.inject Provider per constructor argument and drawing from them on demand. create() or the
 * constructor stores the seven providers. get() asks each provider for a value and passes the
 * results to newInstance(), which calls the repository constructor directly. No provider is called
 * until get() runs, so setting up the factory does not yet resolve any network, preferences or
 * authentication objects.
 */
package com.welvovia.claire.data.location;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  /**
   * Supplies the LocationService that fills the repository's third constructor slot, where it is
   * named the location poller.
   */
  private final Provider<LocationService> locationPollerProvider;

  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Only stores the providers; a null one is kept as is and fails with NullPointerException only
   * when get() calls it.
   */
  public LocationRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<LocationService> locationPollerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.locationPollerProvider = locationPollerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Each call asks all seven providers once, left to right in argument order, and returns a new
    // repository because newInstance() always uses new. Whether the injected arguments are shared
    // between calls depends on how each provider is bound.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), locationPollerProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), locationPreferencesProvider.get(), authenticatorProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<LocationService> locationPollerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new LocationRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, locationPollerProvider, appPreferencesProvider, userPreferencesProvider, locationPreferencesProvider, authenticatorProvider);
  }

  /**
   * The argument order must match LocationRepositoryImpl's constructor; this lets callers build
   * the repository from ready objects without any providers.
   */
  public static LocationRepositoryImpl newInstance(NetworkConfig networkConfig,
      NetworkChecker networkChecker, LocationService locationPoller, Preferences appPreferences,
      UserPreferences userPreferences, LocationPreferences locationPreferences,
      Authenticator authenticator) {
    return new LocationRepositoryImpl(networkConfig, networkChecker, locationPoller, appPreferences, userPreferences, locationPreferences, authenticator);
  }
}
