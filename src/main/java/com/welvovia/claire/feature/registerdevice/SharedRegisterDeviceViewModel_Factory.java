/*
 * Builds SharedRegisterDeviceViewModel from a UserRepository and a UserPreferences held as
 * providers. It takes the same two dependency types, in the same order, as the
 * RegisterDeviceSharedViewModel factory, but constructs a different class. get resolves both
 * providers on each call and hands them to newInstance.
 */
package com.welvovia.claire.feature.registerdevice;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedRegisterDeviceViewModel_Factory implements Factory<SharedRegisterDeviceViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SharedRegisterDeviceViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SharedRegisterDeviceViewModel get() {
    // Each call obtains current values from both providers and constructs a new view model, so
    // instances are never reused.
    return newInstance(userRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SharedRegisterDeviceViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SharedRegisterDeviceViewModel_Factory(userRepositoryProvider, userPreferencesProvider);
  }

  // Direct constructor pass-through; the argument order must match the view model's constructor.
  public static SharedRegisterDeviceViewModel newInstance(UserRepository userRepository,
      UserPreferences userPreferences) {
    return new SharedRegisterDeviceViewModel(userRepository, userPreferences);
  }
}
