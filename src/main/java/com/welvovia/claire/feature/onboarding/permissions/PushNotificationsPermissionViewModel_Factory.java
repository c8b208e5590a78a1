/*
 * Builds PushNotificationsPermissionViewModel for Dagger from a push preferences provider and a
 * user repository provider. Both are kept until get(), which resolves them in constructor order
 * and forwards them to newInstance. create() wraps a pair of providers in a new factory, and
 * newInstance builds the ViewModel from instances the caller already holds.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsPermissionViewModel_Factory implements Factory<PushNotificationsPermissionViewModel> {
  /**
   * Resolved on each get(); its value becomes the ViewModel's first constructor argument.
   */
  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PushNotificationsPermissionViewModel_Factory(
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PushNotificationsPermissionViewModel get() {
    // The order is push preferences, then user repository; swapping them would not compile,
    // because the two types differ.
    return newInstance(pushPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static PushNotificationsPermissionViewModel_Factory create(
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PushNotificationsPermissionViewModel_Factory(pushPreferencesProvider, userRepositoryProvider);
  }

  public static PushNotificationsPermissionViewModel newInstance(
      PushPreferences pushPreferences, UserRepository userRepository) {
    return new PushNotificationsPermissionViewModel(pushPreferences, userRepository);
  }
}
