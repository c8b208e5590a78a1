/*
 * Produces OvulationRepositoryImpl instances for Dagger using six providers: network
 * configuration, connectivity checker, app preferences, user preferences, ovulation preferences
 * and an authenticator. The constructor and create() just record the providers. get() obtains one
 * value from each and passes them to newInstance(), which calls the repository constructor in that
 * same order. Because nothing is resolved before get(), creating the factory does none of the
 * providers' work.
 */
package com.welvovia.claire.data.ovulation;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvulationRepositoryImpl_Factory implements Factory<OvulationRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the fifth repository argument, placed between the user preferences and the
   * authenticator; this order must stay in step with newInstance() and the repository constructor.
   */
  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public OvulationRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OvulationRepositoryImpl get() {
    // Makes six provider calls per get(), left to right, and returns a fresh repository each time
    // because newInstance() always uses new.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), ovulationPreferencesProvider.get(), authenticatorProvider.get());
  }

  public static OvulationRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new OvulationRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, appPreferencesProvider, userPreferencesProvider, ovulationPreferencesProvider, authenticatorProvider);
  }

  /**
   * Lets code build the repository from objects it already has, skipping the providers, with the
   * arguments forwarded unchanged.
   */
  public static OvulationRepositoryImpl newInstance(NetworkConfig networkConfig,
      NetworkChecker networkChecker, Preferences appPreferences, UserPreferences userPreferences,
      OvulationPreferences ovulationPreferences, Authenticator authenticator) {
    return new OvulationRepositoryImpl(networkConfig, networkChecker, appPreferences, userPreferences, ovulationPreferences, authenticator);
  }
}
