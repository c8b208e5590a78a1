/*
 * Builds MoodCalendarListViewModel objects for Dagger. The constructor keeps providers for
 * analytics and the mood repository. get() resolves both and passes them to newInstance, which
 * calls the view model constructor. create builds the factory from the same two providers.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.mood.MoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodCalendarListViewModel_Factory implements Factory<MoodCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  public MoodCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<MoodRepository> moodRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
  }

  @Override
  public MoodCalendarListViewModel get() {
    // Each call asks both providers afresh, analytics first. Whether repeated view models share a
    // repository depends on the binding behind moodRepositoryProvider.
    return newInstance(analyticsProvider.get(), moodRepositoryProvider.get());
  }

  public static MoodCalendarListViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<MoodRepository> moodRepositoryProvider) {
    return new MoodCalendarListViewModel_Factory(analyticsProvider, moodRepositoryProvider);
  }

  public static MoodCalendarListViewModel newInstance(Analytics analytics,
      MoodRepository moodRepository) {
    return new MoodCalendarListViewModel(analytics, moodRepository);
  }
}
