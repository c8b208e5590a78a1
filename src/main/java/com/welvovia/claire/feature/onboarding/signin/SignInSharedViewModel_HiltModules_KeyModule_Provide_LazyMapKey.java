/*
 * Names SignInSharedViewModel as the string key for its KeyModule map entry.
 */
package com.welvovia.claire.feature.onboarding.signin;

public final class SignInSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel";

  static SignInSharedViewModel keepFieldType;
}
