/*
 * Holds one Provider per dependency. On each injectMembers call it takes a fresh value from each
 * Provider and assigns it to the fragment. Analytics goes in through the base fragment's static
 * injector, and DevicePreferences goes directly into the fragment's field. create is the static
 * factory taking the same two providers.
 */
package com.welvovia.claire.ui.wificonnect;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.device.DevicePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SetupWifiQrCodeFragment, after those of its base classes.
 */
public final class SetupWifiQrCodeFragment_MembersInjector implements MembersInjector<SetupWifiQrCodeFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  public SetupWifiQrCodeFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<DevicePreferences> devicePreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  public static MembersInjector<SetupWifiQrCodeFragment> create(Provider<Analytics> analyticsProvider, Provider<DevicePreferences> devicePreferencesProvider) {
    return new SetupWifiQrCodeFragment_MembersInjector(analyticsProvider, devicePreferencesProvider);
  }

  @Override
  public void injectMembers(SetupWifiQrCodeFragment instance) {
    // get() runs on every injection, so whether fragments share an instance depends on each
    // provider.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDevicePreferences(instance, devicePreferencesProvider.get());
  }

  public static void injectDevicePreferences(SetupWifiQrCodeFragment instance, DevicePreferences devicePreferences) {
    // Assigns the field directly, so the fragment's devicePreferences field must stay visible to
    // this package.
    instance.devicePreferences = devicePreferences;
  }
}
