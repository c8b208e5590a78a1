/*
 * Builds StepsGoalViewModel for Dagger from three providers: step settings repository, user
 * preferences and user repository. The constructor only stores them; get() resolves each one in
 * that order and passes the results to newInstance, which invokes the ViewModel constructor.
 * create() is the static way to wire the factory, and newInstance serves callers that already hold
 * the three dependencies.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsGoalViewModel_Factory implements Factory<StepsGoalViewModel> {
  /**
   * Resolved first on each get() call; it supplies the step settings repository argument.
   */
  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StepsGoalViewModel_Factory(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StepsGoalViewModel get() {
    // Each get() call resolves all three providers, so repeated calls yield separate ViewModels
    // whose dependencies may be shared or new, depending on each provider's scope.
    return newInstance(stepSettingsRepositoryProvider.get(), userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static StepsGoalViewModel_Factory create(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StepsGoalViewModel_Factory(stepSettingsRepositoryProvider, userPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers entirely, taking the dependencies in the same order as the ViewModel
   * constructor.
   */
  public static StepsGoalViewModel newInstance(StepSettingsRepository stepSettingsRepository,
      UserPreferences userPreferences, UserRepository userRepository) {
    return new StepsGoalViewModel(stepSettingsRepository, userPreferences, userRepository);
  }
}
