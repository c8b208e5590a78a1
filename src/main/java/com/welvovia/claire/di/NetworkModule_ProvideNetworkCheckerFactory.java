/*
 * A Dagger factory for ConnectivityInterceptor.NetworkChecker, built from a Context. Each get()
 * reads the Context provider and calls NetworkModule.INSTANCE.provideNetworkChecker, and a null
 * return throws. Unlike the argument-free factories, create() makes a new instance each time,
 * because each one holds its own Context provider.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkCheckerFactory implements Factory<ConnectivityInterceptor.NetworkChecker> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor.NetworkChecker get() {
    return provideNetworkChecker(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkCheckerFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkCheckerFactory(contextProvider);
  }

  /**
   * A direct entry point for callers that already have a Context. It runs the same null check.
   */
  public static ConnectivityInterceptor.NetworkChecker provideNetworkChecker(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkChecker(context));
  }
}
