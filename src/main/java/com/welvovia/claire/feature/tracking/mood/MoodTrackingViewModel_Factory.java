/*
 * Builds a MoodTrackingViewModel from providers of analytics, a location repository and a mood
 * repository. create stores the providers, get resolves them, and newInstance runs the
 * constructor.
 */
package com.welvovia.claire.feature.tracking.mood;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.mood.MoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodTrackingViewModel_Factory implements Factory<MoodTrackingViewModel> {
  /**
   * Nothing is resolved at construction; each get call asks every provider again.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  public MoodTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
  }

  @Override
  public MoodTrackingViewModel get() {
    // The arguments are fetched left to right, analytics then location then mood, which matches
    // the parameter order of newInstance. Each call yields a new view model.
    return newInstance(analyticsProvider.get(), locationRepositoryProvider.get(), moodRepositoryProvider.get());
  }

  public static MoodTrackingViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider) {
    return new MoodTrackingViewModel_Factory(analyticsProvider, locationRepositoryProvider, moodRepositoryProvider);
  }

  /**
   * This method is static, so a caller that already holds the three objects can build the view
   * model without any providers.
   */
  public static MoodTrackingViewModel newInstance(Analytics analytics,
      LocationRepository locationRepository, MoodRepository moodRepository) {
    return new MoodTrackingViewModel(analytics, locationRepository, moodRepository);
  }
}
