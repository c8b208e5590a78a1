/*
 * Builds SetupWifiQrCodeViewModel instances for Dagger from four providers: analytics, analytics
 * session preferences, device preferences and the ClaireClient. get() resolves all four and hands
 * them to newInstance(), the one place the constructor is called. create() only wraps providers
 * and resolves nothing until get() runs.
 */
package com.welvovia.claire.feature.wificonnect;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupWifiQrCodeViewModel_Factory implements Factory<SetupWifiQrCodeViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<ClaireClient> claireClientProvider;

  public SetupWifiQrCodeViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<ClaireClient> claireClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsSessionPreferencesProvider = analyticsSessionPreferencesProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.claireClientProvider = claireClientProvider;
  }

  @Override
  public SetupWifiQrCodeViewModel get() {
    // Providers are resolved left to right on each call, so an exception from one stops
    // construction before later ones are asked; every call returns a new view model.
    return newInstance(analyticsProvider.get(), analyticsSessionPreferencesProvider.get(), devicePreferencesProvider.get(), claireClientProvider.get());
  }

  public static SetupWifiQrCodeViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<ClaireClient> claireClientProvider) {
    return new SetupWifiQrCodeViewModel_Factory(analyticsProvider, analyticsSessionPreferencesProvider, devicePreferencesProvider, claireClientProvider);
  }

  // Argument order must match the view model's constructor; get() and callers with ready-made
  // dependencies both go through here.
  public static SetupWifiQrCodeViewModel newInstance(Analytics analytics,
      AnalyticsSessionPreferences analyticsSessionPreferences,
      DevicePreferences devicePreferences, ClaireClient claireClient) {
    return new SetupWifiQrCodeViewModel(analytics, analyticsSessionPreferences, devicePreferences, claireClient);
  }
}
