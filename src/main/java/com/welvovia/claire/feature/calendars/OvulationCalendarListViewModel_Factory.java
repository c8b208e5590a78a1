/*
 * Builds OvulationCalendarListViewModel instances for Dagger. The factory keeps one provider per
 * constructor dependency, and each get() call resolves both providers and passes the results to
 * newInstance, which runs the constructor. create() is the static entry point a component uses to
 * wire the providers in.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.ovulation.OvulationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvulationCalendarListViewModel_Factory implements Factory<OvulationCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  public OvulationCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
  }

  @Override
  public OvulationCalendarListViewModel get() {
    // Arguments are evaluated left to right, so analytics is resolved first, and if that provider
    // throws, the repository provider is never queried.
    return newInstance(analyticsProvider.get(), ovulationRepositoryProvider.get());
  }

  public static OvulationCalendarListViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider) {
    return new OvulationCalendarListViewModel_Factory(analyticsProvider, ovulationRepositoryProvider);
  }

  public static OvulationCalendarListViewModel newInstance(Analytics analytics,
      OvulationRepository ovulationRepository) {
    return new OvulationCalendarListViewModel(analytics, ovulationRepository);
  }
}
