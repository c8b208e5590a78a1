/*
 * Builds SyncPermissionState objects for Dagger from providers of user preferences, push
 * preferences and a user repository. get resolves all three and passes them to newInstance, which
 * calls the constructor. SignInViewModel_Factory receives a SyncPermissionState through a
 * provider, so a binding built from this factory is what reaches the sign-in view model.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPermissionState_Factory implements Factory<SyncPermissionState> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SyncPermissionState_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SyncPermissionState get() {
    // Calls every provider on each get and returns a new SyncPermissionState each time; argument
    // order follows the constructor.
    return newInstance(userPreferencesProvider.get(), pushPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static SyncPermissionState_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SyncPermissionState_Factory(userPreferencesProvider, pushPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Constructs directly from built dependencies, without providers.
   */
  public static SyncPermissionState newInstance(UserPreferences userPreferences,
      PushPreferences pushPreferences, UserRepository userRepository) {
    return new SyncPermissionState(userPreferences, pushPreferences, userRepository);
  }
}
