/*
 * Builds a DermatitisTrackingViewModel from three providers: analytics, the dermatitis repository
 * and the location repository. create wraps the providers without resolving them. get asks each
 * provider for its object and hands the three to newInstance, which calls the view model
 * constructor.
 */
package com.welvovia.claire.feature.tracking.dermatitis;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DermatitisTrackingViewModel_Factory implements Factory<DermatitisTrackingViewModel> {
  /**
   * These fields hold providers, not objects, so nothing is resolved until get runs, and each get
   * call asks all three providers again.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public DermatitisTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DermatitisTrackingViewModel get() {
    // Java evaluates the arguments left to right, so analytics is fetched first, then the
    // dermatitis repository, then the location repository. Every call returns a new view model.
    return newInstance(analyticsProvider.get(), dermatitisRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static DermatitisTrackingViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DermatitisTrackingViewModel_Factory(analyticsProvider, dermatitisRepositoryProvider, locationRepositoryProvider);
  }

  public static DermatitisTrackingViewModel newInstance(Analytics analytics,
      DermatitisRepository dermatitisRepository, LocationRepository locationRepository) {
    return new DermatitisTrackingViewModel(analytics, dermatitisRepository, locationRepository);
  }
}
