/*
 * Constructs MeasurementRepositoryImpl instances under Dagger from five providers: network
 * configuration, connectivity checker, measurement preferences, user preferences and
 * authenticator. The constructor or create() only keeps the providers. get() resolves each one and
 * hands the values to newInstance(), which calls the repository constructor with them in the same
 * order.
 */
package com.welvovia.claire.data.measurements;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementRepositoryImpl_Factory implements Factory<MeasurementRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Holds the providers without calling them, so building the factory triggers none of their work.
   */
  public MeasurementRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public MeasurementRepositoryImpl get() {
    // Each provider is asked once per call, in declaration order, and every call yields a fresh
    // repository because newInstance() always constructs one.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), measurementPreferencesProvider.get(), userPreferencesProvider.get(), authenticatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving callers one entry point that returns a new
   * factory over the same five providers.
   */
  public static MeasurementRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new MeasurementRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, measurementPreferencesProvider, userPreferencesProvider, authenticatorProvider);
  }

  /**
   * Bypasses the providers entirely; the parameter order mirrors MeasurementRepositoryImpl's
   * constructor.
   */
  public static MeasurementRepositoryImpl newInstance(NetworkConfig networkConfig,
      NetworkChecker networkChecker, MeasurementPreferences measurementPreferences,
      UserPreferences userPreferences, Authenticator authenticator) {
    return new MeasurementRepositoryImpl(networkConfig, networkChecker, measurementPreferences, userPreferences, authenticator);
  }
}
