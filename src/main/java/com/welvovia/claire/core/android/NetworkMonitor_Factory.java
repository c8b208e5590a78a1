/*
 * Builds NetworkMonitor objects from a ConnectivityManager and a WifiManager held behind
 * Providers. create stores the two Providers, and get resolves them and hands the managers to
 * newInstance.
 */
package com.welvovia.claire.core.android;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public NetworkMonitor_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Both Providers are read on every call and newInstance always uses new, so each get returns a
    // distinct NetworkMonitor. The argument order must match the NetworkMonitor constructor.
    return newInstance(connectivityManagerProvider.get(), wifiManagerProvider.get());
  }

  public static NetworkMonitor_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    return new NetworkMonitor_Factory(connectivityManagerProvider, wifiManagerProvider);
  }

  public static NetworkMonitor newInstance(ConnectivityManager connectivityManager,
      WifiManager wifiManager) {
    return new NetworkMonitor(connectivityManager, wifiManager);
  }
}
