/*
 * Builds AllergyTrackingViewModel instances for Dagger from three providers: analytics, the
 * allergy repository and the location repository. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor. create wraps a given set of providers
 * in a new factory. newInstance is static, so it can also build the view model from dependencies
 * that are already at hand.
 */
package com.welvovia.claire.feature.tracking.allergy;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergyTrackingViewModel_Factory implements Factory<AllergyTrackingViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public AllergyTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AllergyTrackingViewModel get() {
    // The arguments follow the constructor's order: analytics, allergy repository, then location
    // repository. All three providers are read on every call, and each call builds a new view
    // model.
    return newInstance(analyticsProvider.get(), allergyRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static AllergyTrackingViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AllergyTrackingViewModel_Factory(analyticsProvider, allergyRepositoryProvider, locationRepositoryProvider);
  }

  public static AllergyTrackingViewModel newInstance(Analytics analytics,
      AllergyRepository allergyRepository, LocationRepository locationRepository) {
    return new AllergyTrackingViewModel(analytics, allergyRepository, locationRepository);
  }
}
