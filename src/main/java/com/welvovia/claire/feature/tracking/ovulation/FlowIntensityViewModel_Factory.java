/*
 * Builds a FlowIntensityViewModel from four providers: analytics, the location repository, the
 * ovulation repository and the ovulation preferences. create holds the providers without resolving
 * them. get resolves all four and hands them to newInstance, which calls the constructor.
 */
package com.welvovia.claire.feature.tracking.ovulation;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowIntensityViewModel_Factory implements Factory<FlowIntensityViewModel> {
  /**
   * All four fields are providers, so each get call asks every provider again.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  public FlowIntensityViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
  }

  @Override
  public FlowIntensityViewModel get() {
    // The arguments are evaluated left to right: analytics, location repository, ovulation
    // repository, then ovulation preferences. If one provider throws, the providers after it are
    // not called and no view model is built.
    return newInstance(analyticsProvider.get(), locationRepositoryProvider.get(), ovulationRepositoryProvider.get(), ovulationPreferencesProvider.get());
  }

  /**
   * Only wraps the providers, so any failure in them surfaces later, at get.
   */
  public static FlowIntensityViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider) {
    return new FlowIntensityViewModel_Factory(analyticsProvider, locationRepositoryProvider, ovulationRepositoryProvider, ovulationPreferencesProvider);
  }

  /**
   * Lets a caller that already has the four objects build the view model without going through
   * providers.
   */
  public static FlowIntensityViewModel newInstance(Analytics analytics,
      LocationRepository locationRepository, OvulationRepository ovulationRepository,
      OvulationPreferences ovulationPreferences) {
    return new FlowIntensityViewModel(analytics, locationRepository, ovulationRepository, ovulationPreferences);
  }
}
