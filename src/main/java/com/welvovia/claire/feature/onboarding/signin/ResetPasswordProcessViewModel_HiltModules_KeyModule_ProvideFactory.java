/*
 * Exposes the ResetPasswordProcessViewModel key string as a Factory by delegating to
 * KeyModule.provide and rejecting a null result.
 */
package com.welvovia.claire.feature.onboarding.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first access, so the JVM creates the single stateless
    // factory lazily and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null.
    return Preconditions.checkNotNullFromProvides(ResetPasswordProcessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
