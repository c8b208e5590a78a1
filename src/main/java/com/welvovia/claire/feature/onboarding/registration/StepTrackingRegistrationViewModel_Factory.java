/*
 * Builds StepTrackingRegistrationViewModel for Dagger from a StepSettingsRepository provider and a
 * UserPreferences provider. Each get call resolves both providers and calls the constructor with
 * the results. create wraps the providers in a new factory. newInstance takes resolved
 * dependencies and is the file's single constructor call, so a constructor change is mirrored in
 * get.
 */
package com.welvovia.claire.feature.onboarding.registration;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepTrackingRegistrationViewModel_Factory implements Factory<StepTrackingRegistrationViewModel> {
  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public StepTrackingRegistrationViewModel_Factory(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StepTrackingRegistrationViewModel get() {
    // Both providers are queried afresh per call in repository-then-preferences order, with no
    // caching here, so shared instances come only from provider scoping.
    return newInstance(stepSettingsRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static StepTrackingRegistrationViewModel_Factory create(
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new StepTrackingRegistrationViewModel_Factory(stepSettingsRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Arguments pass straight through in constructor order: repository first, then preferences.
   */
  public static StepTrackingRegistrationViewModel newInstance(
      StepSettingsRepository stepSettingsRepository, UserPreferences userPreferences) {
    return new StepTrackingRegistrationViewModel(stepSettingsRepository, userPreferences);
  }
}
