/*
 * Builds StepTrackingGoalRegistrationViewModel for Dagger from a StepSettingsRepository provider
 * and a UserPreferences provider. Each get call resolves both and passes them to the constructor.
 * create wraps the two providers in a new factory. newInstance accepts resolved dependencies and
 * holds the only constructor call, so a change to the constructor is made there and in get.
 */
package com.welvovia.claire.feature.onboarding.registration;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepTrackingGoalRegistrationViewModel_Factory implements Factory<StepTrackingGoalRegistrationViewModel> {
  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public StepTrackingGoalRegistrationViewModel_Factory(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StepTrackingGoalRegistrationViewModel get() {
    // The repository is fetched before the preferences on each call, and nothing is cached, so
    // repository sharing between view models comes only from how the provider is scoped.
    return newInstance(stepSettingsRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static StepTrackingGoalRegistrationViewModel_Factory create(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new StepTrackingGoalRegistrationViewModel_Factory(stepSettingsRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Parameters mirror the constructor's order: step settings repository, then user preferences.
   */
  public static StepTrackingGoalRegistrationViewModel newInstance(
      StepSettingsRepository stepSettingsRepository, UserPreferences userPreferences) {
    return new StepTrackingGoalRegistrationViewModel(stepSettingsRepository, userPreferences);
  }
}
