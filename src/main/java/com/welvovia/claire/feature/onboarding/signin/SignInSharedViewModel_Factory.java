/*
 * Builds SignInSharedViewModel, which needs no dependencies, so one shared factory instance serves
 * every request.
 */
package com.welvovia.claire.feature.onboarding.signin;

import dagger.internal.Factory;

public final class SignInSharedViewModel_Factory implements Factory<SignInSharedViewModel> {
  @Override
  public SignInSharedViewModel get() {
    // Only the factory is shared; each call still constructs a new view model.
    return newInstance();
  }

  public static SignInSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignInSharedViewModel newInstance() {
    return new SignInSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final SignInSharedViewModel_Factory INSTANCE = new SignInSharedViewModel_Factory();
  }
}
