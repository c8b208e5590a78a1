/*
 * Names SignInProcessViewModel as the string key for its KeyModule map entry.
 */
package com.welvovia.claire.feature.onboarding.signin;

public final class SignInProcessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel";

  static SignInProcessViewModel keepFieldType;
}
