/*
 * Produces TrackingInfoRepositoryImpl objects from the same three dependencies the features
 * repository factory uses: a NetworkConfig, a ConnectivityInterceptor.NetworkChecker and an
 * Authenticator. The Providers are held in final fields and stay untouched until get. get resolves
 * each one and passes the results positionally to newInstance, and from there to the repository
 * constructor.
 */
package com.welvovia.claire.data.trackinginfo;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingInfoRepositoryImpl_Factory implements Factory<TrackingInfoRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public TrackingInfoRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public TrackingInfoRepositoryImpl get() {
    // No instance is cached here: every get asks all three Providers again and builds a new
    // TrackingInfoRepositoryImpl, so repeated calls give distinct repositories.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), authenticatorProvider.get());
  }

  public static TrackingInfoRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new TrackingInfoRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, authenticatorProvider);
  }

  /**
   * The argument order matches the constructor, and the three types differ, so a swapped argument
   * fails to compile.
   */
  public static TrackingInfoRepositoryImpl newInstance(NetworkConfig networkConfig,
      ConnectivityInterceptor.NetworkChecker networkChecker, Authenticator authenticator) {
    return new TrackingInfoRepositoryImpl(networkConfig, networkChecker, authenticator);
  }
}
