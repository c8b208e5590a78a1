/*
 * Builds LocationPermissionViewModel for Dagger. The constructor stores the user preferences and
 * user repository providers, and each get() call resolves both and passes them to newInstance,
 * which calls the ViewModel constructor directly.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LocationPermissionViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LocationPermissionViewModel get() {
    // The providers resolve in argument order, preferences first and then repository; whether each
    // call returns a new object depends on that provider's binding scope.
    return newInstance(userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static LocationPermissionViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LocationPermissionViewModel_Factory(userPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Used directly when both dependencies are already at hand, which skips the providers entirely.
   */
  public static LocationPermissionViewModel newInstance(UserPreferences userPreferences,
      UserRepository userRepository) {
    return new LocationPermissionViewModel(userPreferences, userRepository);
  }
}
