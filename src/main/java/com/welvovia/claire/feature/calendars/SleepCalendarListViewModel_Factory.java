/*
 * Builds SleepCalendarListViewModel instances for Dagger. Each get() resolves the Analytics and
 * SleepRepository providers and passes both to newInstance, which calls the constructor. create()
 * wraps a component's providers in a new factory.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.sleep.SleepRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepCalendarListViewModel_Factory implements Factory<SleepCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  public SleepCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<SleepRepository> sleepRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
  }

  @Override
  public SleepCalendarListViewModel get() {
    return newInstance(analyticsProvider.get(), sleepRepositoryProvider.get());
  }

  public static SleepCalendarListViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<SleepRepository> sleepRepositoryProvider) {
    return new SleepCalendarListViewModel_Factory(analyticsProvider, sleepRepositoryProvider);
  }

  /**
   * newInstance is static, so callers that already hold resolved dependencies can build the view
   * model without a factory or providers.
   */
  public static SleepCalendarListViewModel newInstance(Analytics analytics,
      SleepRepository sleepRepository) {
    return new SleepCalendarListViewModel(analytics, sleepRepository);
  }
}
