/*
 * Names SignInSharedViewModel as the string key for its BindsModule map binding.
 */
package com.welvovia.claire.feature.onboarding.signin;

public final class SignInSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel";

  static SignInSharedViewModel keepFieldType;
}
