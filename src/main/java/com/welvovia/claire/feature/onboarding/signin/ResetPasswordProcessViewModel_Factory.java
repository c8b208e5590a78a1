/*
 * Builds ResetPasswordProcessViewModel objects from one stored UserRepository provider: get()
 * pulls a repository from it and hands it to newInstance, which calls the view model constructor.
 */
package com.welvovia.claire.feature.onboarding.signin;

import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordProcessViewModel_Factory implements Factory<ResetPasswordProcessViewModel> {
  /**
   * Queried again on every get() call, so each view model receives whatever the provider returns
   * at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ResetPasswordProcessViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetPasswordProcessViewModel get() {
    // Nothing is cached here, so every call produces a new view model.
    return newInstance(userRepositoryProvider.get());
  }

  public static ResetPasswordProcessViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordProcessViewModel_Factory(userRepositoryProvider);
  }

  public static ResetPasswordProcessViewModel newInstance(UserRepository userRepository) {
    return new ResetPasswordProcessViewModel(userRepository);
  }
}
