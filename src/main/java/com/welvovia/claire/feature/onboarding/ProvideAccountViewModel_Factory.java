/*
 * Builds ProvideAccountViewModel for Dagger: get() takes an Authenticator from the stored provider
 * and passes it to newInstance, so every call yields a new ViewModel.
 */
package com.welvovia.claire.feature.onboarding;

import com.welvovia.claire.core.auth.Authenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideAccountViewModel_Factory implements Factory<ProvideAccountViewModel> {
  /**
   * Queried once per get(), so an Authenticator is fetched only when a ViewModel is actually
   * built.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public ProvideAccountViewModel_Factory(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ProvideAccountViewModel get() {
    return newInstance(authenticatorProvider.get());
  }

  public static ProvideAccountViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider) {
    return new ProvideAccountViewModel_Factory(authenticatorProvider);
  }

  public static ProvideAccountViewModel newInstance(Authenticator authenticator) {
    return new ProvideAccountViewModel(authenticator);
  }
}
