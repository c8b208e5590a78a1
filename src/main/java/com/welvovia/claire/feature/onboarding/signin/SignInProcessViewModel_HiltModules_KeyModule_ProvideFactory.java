/*
 * Supplies the SignInProcessViewModel key string as a Factory. It calls KeyModule.provide and
 * refuses a null value.
 */
package com.welvovia.claire.feature.onboarding.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder's static field is set up when the holder class is first touched, giving one
    // lazily built, thread-safe instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SignInProcessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
