/*
 * Builds AllergyCalendarListViewModel objects for Dagger. The constructor stores one provider for
 * analytics and one for the allergy repository. get() asks each provider for a value and passes
 * both to newInstance, which calls the view model constructor. create is the static way to build
 * the factory from providers.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.allergy.AllergyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergyCalendarListViewModel_Factory implements Factory<AllergyCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  public AllergyCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
  }

  @Override
  public AllergyCalendarListViewModel get() {
    // Both providers are asked again on every call; whether repeat calls return shared objects
    // depends on how those providers are bound.
    return newInstance(analyticsProvider.get(), allergyRepositoryProvider.get());
  }

  public static AllergyCalendarListViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider) {
    return new AllergyCalendarListViewModel_Factory(analyticsProvider, allergyRepositoryProvider);
  }

  public static AllergyCalendarListViewModel newInstance(Analytics analytics,
      AllergyRepository allergyRepository) {
    return new AllergyCalendarListViewModel(analytics, allergyRepository);
  }
}
