/*
 * Builds BirthdayViewModel instances for Dagger. The factory stores two providers and, on each get
 * call, pulls one UserPreferences and one UserRepository and hands them to newInstance, which
 * calls the constructor. The create method wraps given providers in a new factory, and newInstance
 * can be called directly when the dependencies are already at hand.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class BirthdayViewModel_Factory implements Factory<BirthdayViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BirthdayViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BirthdayViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model, while whether
    // the two dependencies are shared depends on the providers.
    return newInstance(userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static BirthdayViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BirthdayViewModel_Factory(userPreferencesProvider, userRepositoryProvider);
  }

  public static BirthdayViewModel newInstance(UserPreferences userPreferences,
      UserRepository userRepository) {
    return new BirthdayViewModel(userPreferences, userRepository);
  }
}
