/*
 * Builds FertilityCalendarListViewModel objects from two providers. The provider named
 * fertilityRepositoryProvider supplies a DaysyRepository. get() resolves analytics and that
 * repository and hands them to newInstance, which calls the view model constructor. create wraps
 * the same two providers in a new factory.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.daysy.DaysyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FertilityCalendarListViewModel_Factory implements Factory<FertilityCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The type here is DaysyRepository despite the field name, and it must match the second
   * parameter of the view model constructor.
   */
  private final Provider<DaysyRepository> fertilityRepositoryProvider;

  public FertilityCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DaysyRepository> fertilityRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fertilityRepositoryProvider = fertilityRepositoryProvider;
  }

  @Override
  public FertilityCalendarListViewModel get() {
    // Both providers are asked again on every call, analytics first, so each view model gets
    // whatever the bindings yield at that moment.
    return newInstance(analyticsProvider.get(), fertilityRepositoryProvider.get());
  }

  public static FertilityCalendarListViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<DaysyRepository> fertilityRepositoryProvider) {
    return new FertilityCalendarListViewModel_Factory(analyticsProvider, fertilityRepositoryProvider);
  }

  public static FertilityCalendarListViewModel newInstance(Analytics analytics,
      DaysyRepository fertilityRepository) {
    return new FertilityCalendarListViewModel(analytics, fertilityRepository);
  }
}
