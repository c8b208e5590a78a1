/*
 * Builds StepsTrackingPermissionViewModel objects for Dagger from three providers: a step settings
 * repository, user preferences and a user repository. Nothing is constructed until get is called,
 * and each call asks every provider again, so whether dependencies are shared depends on how those
 * providers are scoped. create only wraps the providers, and newInstance holds the one constructor
 * call that get passes through.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsTrackingPermissionViewModel_Factory implements Factory<StepsTrackingPermissionViewModel> {
  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StepsTrackingPermissionViewModel_Factory(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StepsTrackingPermissionViewModel get() {
    // Resolves all three dependencies at call time, in constructor order (settings repository,
    // preferences, user repository), and returns a new view model on every call.
    return newInstance(stepSettingsRepositoryProvider.get(), userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created here.
   */
  public static StepsTrackingPermissionViewModel_Factory create(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StepsTrackingPermissionViewModel_Factory(stepSettingsRepositoryProvider, userPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold built dependencies construct the view model without going
   * through providers.
   */
  public static StepsTrackingPermissionViewModel newInstance(
      StepSettingsRepository stepSettingsRepository, UserPreferences userPreferences,
      UserRepository userRepository) {
    return new StepsTrackingPermissionViewModel(stepSettingsRepository, userPreferences, userRepository);
  }
}
