/*
 * Builds DaysyTrackingViewModel instances for Dagger from three providers: analytics, the Daysy
 * repository and the location repository. Each get call reads every provider and passes the values
 * to newInstance, which calls the constructor. create builds a factory around given providers. The
 * static newInstance accepts already resolved dependencies directly.
 */
package com.welvovia.claire.feature.tracking.daysy;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysyTrackingViewModel_Factory implements Factory<DaysyTrackingViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public DaysyTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DaysyTrackingViewModel get() {
    // The arguments go in the constructor's order: analytics, Daysy repository, then location
    // repository. No instance is cached, so every get returns a newly constructed view model.
    return newInstance(analyticsProvider.get(), daysyRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static DaysyTrackingViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DaysyTrackingViewModel_Factory(analyticsProvider, daysyRepositoryProvider, locationRepositoryProvider);
  }

  public static DaysyTrackingViewModel newInstance(Analytics analytics,
      DaysyRepository daysyRepository, LocationRepository locationRepository) {
    return new DaysyTrackingViewModel(analytics, daysyRepository, locationRepository);
  }
}
