/*
 * Exposes KeyModule.provide as a Factory of String, handing out one shared factory instance from
 * create.
 */
package com.welvovia.claire.feature.onboarding.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on first access, so the singleton is created lazily and
    // exactly once under the JVM's class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(SignUpSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
