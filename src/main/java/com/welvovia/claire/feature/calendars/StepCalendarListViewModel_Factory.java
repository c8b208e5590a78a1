/*
 * Builds StepCalendarListViewModel instances for Dagger from three providers: analytics, steps
 * history and step settings. get() resolves all three on each call and passes them to the static
 * newInstance, which calls the constructor. create() wraps a component's providers in a new
 * factory. Adding or reordering a constructor dependency means updating the fields, the
 * constructor, create(), get() and newInstance together.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepCalendarListViewModel_Factory implements Factory<StepCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  public StepCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stepsHistoryRepositoryProvider = stepsHistoryRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
  }

  @Override
  public StepCalendarListViewModel get() {
    // The providers are queried left to right in constructor parameter order. The two repository
    // arguments have different types, so swapping them would fail to compile rather than silently
    // mix them up.
    return newInstance(analyticsProvider.get(), stepsHistoryRepositoryProvider.get(), stepSettingsRepositoryProvider.get());
  }

  public static StepCalendarListViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    return new StepCalendarListViewModel_Factory(analyticsProvider, stepsHistoryRepositoryProvider, stepSettingsRepositoryProvider);
  }

  public static StepCalendarListViewModel newInstance(Analytics analytics,
      StepsHistoryRepository stepsHistoryRepository, StepSettingsRepository stepSettingsRepository) {
    return new StepCalendarListViewModel(analytics, stepsHistoryRepository, stepSettingsRepository);
  }
}
