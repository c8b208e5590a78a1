/*
 * Builds SelfieConfirmationViewModel for Dagger from three providers: Analytics, DevicePreferences
 * and MeasurementRepository. Each get call pulls one value from each provider and passes them to
 * the constructor. create wraps the three providers in a factory. newInstance takes
 * already-resolved dependencies and is the only place in the file that calls the constructor, so a
 * change to the view model's constructor signature is made there and mirrored in get.
 */
package com.welvovia.claire.feature.measurement.selfie;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.measurements.MeasurementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieConfirmationViewModel_Factory implements Factory<SelfieConfirmationViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public SelfieConfirmationViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public SelfieConfirmationViewModel get() {
    // The providers are read left to right on each call with nothing kept between calls, so every
    // new view model gets whatever instances the providers' own scoping returns.
    return newInstance(analyticsProvider.get(), devicePreferencesProvider.get(), measurementRepositoryProvider.get());
  }

  public static SelfieConfirmationViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new SelfieConfirmationViewModel_Factory(analyticsProvider, devicePreferencesProvider, measurementRepositoryProvider);
  }

  /**
   * Parameter order follows the constructor: analytics, then device preferences, then the
   * measurement repository, which is also the order the fields are read in get.
   */
  public static SelfieConfirmationViewModel newInstance(Analytics analytics,
      DevicePreferences devicePreferences, MeasurementRepository measurementRepository) {
    return new SelfieConfirmationViewModel(analytics, devicePreferences, measurementRepository);
  }
}
