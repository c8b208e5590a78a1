/*
 * Builds VerifyAccountViewModel for Dagger from an Authenticator, a UserRepository and a
 * UserPreferences. Each get call resolves all three providers and passes the results to the
 * constructor. create builds a factory around the providers. newInstance takes ready dependencies
 * and holds the file's only constructor call, so a change to the view model's parameters is made
 * there and in get.
 */
package com.welvovia.claire.feature.onboarding;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountViewModel_Factory implements Factory<VerifyAccountViewModel> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public VerifyAccountViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public VerifyAccountViewModel get() {
    // All three providers are resolved freshly per call and none is cached here, so sharing of the
    // authenticator or repository across view models comes only from provider scoping.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static VerifyAccountViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new VerifyAccountViewModel_Factory(authenticatorProvider, userRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Arguments are passed straight through in the order authenticator, repository, preferences,
   * matching how get reads the fields.
   */
  public static VerifyAccountViewModel newInstance(Authenticator authenticator,
      UserRepository userRepository, UserPreferences userPreferences) {
    return new VerifyAccountViewModel(authenticator, userRepository, userPreferences);
  }
}
