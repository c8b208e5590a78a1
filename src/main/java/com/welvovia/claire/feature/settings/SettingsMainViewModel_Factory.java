/*
 * Supplies SettingsMainViewModel objects from six dependencies: analytics, device preferences,
 * Fitbit data, study data, user data and user preferences. Providers are captured once in the
 * constructor. Each get() reads all six and passes them to newInstance, which invokes the view
 * model constructor. create mirrors the constructor, and newInstance builds from ready objects.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.fitbit.FitbitRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMainViewModel_Factory implements Factory<SettingsMainViewModel> {
  /**
   * Six final provider fields, declared in the view model's constructor parameter order, with
   * Analytics first and UserPreferences last.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<FitbitRepository> fitbitRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Each provider type is distinct, so a misplaced argument fails to compile rather than wiring
   * the wrong dependency.
   */
  public SettingsMainViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.fitbitRepositoryProvider = fitbitRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SettingsMainViewModel get() {
    // Provider reads run left to right in field order. An exception from any read stops the
    // remaining reads and the construction, and every successful call yields a new
    // SettingsMainViewModel.
    return newInstance(analyticsProvider.get(), devicePreferencesProvider.get(), fitbitRepositoryProvider.get(), studyRepositoryProvider.get(), userRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SettingsMainViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SettingsMainViewModel_Factory(analyticsProvider, devicePreferencesProvider, fitbitRepositoryProvider, studyRepositoryProvider, userRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Takes the six resolved dependencies in the same order that get() reads them.
   */
  public static SettingsMainViewModel newInstance(Analytics analytics,
      DevicePreferences devicePreferences, FitbitRepository fitbitRepository,
      StudyRepository studyRepository, UserRepository userRepository,
      UserPreferences userPreferences) {
    return new SettingsMainViewModel(analytics, devicePreferences, fitbitRepository, studyRepository, userRepository, userPreferences);
  }
}
