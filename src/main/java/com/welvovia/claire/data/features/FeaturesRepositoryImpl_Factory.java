/*
 * Creates FeaturesRepositoryImpl instances from a NetworkConfig, a
 * ConnectivityInterceptor.NetworkChecker and an Authenticator, each reached through a Provider.
 * The factory stores the Providers at construction and only resolves them when get is called. It
 * then forwards the three values to newInstance, which invokes the repository constructor.
 */
package com.welvovia.claire.data.features;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesRepositoryImpl_Factory implements Factory<FeaturesRepositoryImpl> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public FeaturesRepositoryImpl_Factory(Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public FeaturesRepositoryImpl get() {
    // Resolves the three Providers in the order config, checker, authenticator on every call. It
    // returns a fresh repository each time, since newInstance always uses new.
    return newInstance(networkConfigProvider.get(), networkCheckerProvider.get(), authenticatorProvider.get());
  }

  public static FeaturesRepositoryImpl_Factory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new FeaturesRepositoryImpl_Factory(networkConfigProvider, networkCheckerProvider, authenticatorProvider);
  }

  /**
   * Usable without Providers when the three dependencies are already available; get routes through
   * here.
   */
  public static FeaturesRepositoryImpl newInstance(NetworkConfig networkConfig,
      ConnectivityInterceptor.NetworkChecker networkChecker, Authenticator authenticator) {
    return new FeaturesRepositoryImpl(networkConfig, networkChecker, authenticator);
  }
}
