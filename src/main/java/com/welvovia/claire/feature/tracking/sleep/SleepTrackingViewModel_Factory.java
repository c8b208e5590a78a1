/*
 * Builds SleepTrackingViewModel instances for Dagger by pulling an Analytics, a LocationRepository
 * and a SleepRepository from the stored providers each time get() runs. The static create() only
 * wraps the three providers and resolves nothing. newInstance() is the single place the
 * constructor is called, so get() and callers that already hold the dependencies use the same
 * argument order.
 */
package com.welvovia.claire.feature.tracking.sleep;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.sleep.SleepRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTrackingViewModel_Factory implements Factory<SleepTrackingViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  public SleepTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
  }

  @Override
  public SleepTrackingViewModel get() {
    // Every call asks each provider again and builds a new view model, so whether the dependencies
    // are shared or fresh depends on how those providers are scoped.
    return newInstance(analyticsProvider.get(), locationRepositoryProvider.get(), sleepRepositoryProvider.get());
  }

  public static SleepTrackingViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider) {
    return new SleepTrackingViewModel_Factory(analyticsProvider, locationRepositoryProvider, sleepRepositoryProvider);
  }

  public static SleepTrackingViewModel newInstance(Analytics analytics,
      LocationRepository locationRepository, SleepRepository sleepRepository) {
    return new SleepTrackingViewModel(analytics, locationRepository, sleepRepository);
  }
}
