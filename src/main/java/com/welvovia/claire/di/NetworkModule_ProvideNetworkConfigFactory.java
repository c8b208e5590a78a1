/*
 * Dagger factory for NetworkConfig. It needs no inputs, so create() returns one shared instance
 * held lazily in InstanceHolder. Each get() still calls NetworkModule again, and a null result
 * throws.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.network.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  @Override
  public NetworkConfig get() {
    return provideNetworkConfig();
  }

  public static NetworkModule_ProvideNetworkConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConfig provideNetworkConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConfig());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideNetworkConfigFactory INSTANCE = new NetworkModule_ProvideNetworkConfigFactory();
  }
}
