/*
 * Builds FitbitPermissionViewModel for Dagger from three providers. get() resolves the Fitbit auth
 * model, the user preferences and the user repository in constructor order and hands them to
 * newInstance. create() is the static entry point that wires the factory, while newInstance builds
 * the ViewModel from instances the caller already holds.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.fitbit.FitbitAuthModel;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitbitPermissionViewModel_Factory implements Factory<FitbitPermissionViewModel> {
  private final Provider<FitbitAuthModel> fitbitAuthModelProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Providers are only stored here, not invoked, so no dependency is built until get() runs.
   */
  public FitbitPermissionViewModel_Factory(Provider<FitbitAuthModel> fitbitAuthModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fitbitAuthModelProvider = fitbitAuthModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FitbitPermissionViewModel get() {
    // The argument order must match newInstance's parameters; all three types differ, so a
    // mismatch fails to compile rather than passing a value into the wrong slot.
    return newInstance(fitbitAuthModelProvider.get(), userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static FitbitPermissionViewModel_Factory create(
      Provider<FitbitAuthModel> fitbitAuthModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FitbitPermissionViewModel_Factory(fitbitAuthModelProvider, userPreferencesProvider, userRepositoryProvider);
  }

  public static FitbitPermissionViewModel newInstance(FitbitAuthModel fitbitAuthModel,
      UserPreferences userPreferences, UserRepository userRepository) {
    return new FitbitPermissionViewModel(fitbitAuthModel, userPreferences, userRepository);
  }
}
