/*
 * A Dagger factory for NetworkListener. On each get() it takes the Context from the provider and
 * calls NetworkModule.INSTANCE.provideNetworkListener, with no caching in this class. A null
 * result raises an exception. create() returns a new factory that is bound to the given provider.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.network.NetworkListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkListenerFactory implements Factory<NetworkListener> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkListenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkListener get() {
    return provideNetworkListener(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkListenerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkListenerFactory(contextProvider);
  }

  public static NetworkListener provideNetworkListener(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkListener(context));
  }
}
