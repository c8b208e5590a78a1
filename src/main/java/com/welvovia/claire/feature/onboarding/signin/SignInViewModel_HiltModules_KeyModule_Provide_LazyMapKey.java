/*
 * Names SignInViewModel as the string key for its KeyModule map entry.
 */
package com.welvovia.claire.feature.onboarding.signin;

public final class SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signin.SignInViewModel";

  static SignInViewModel keepFieldType;
}
