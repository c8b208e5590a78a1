/*
 * Pairs a static field typed as SignUpSharedViewModel with that class's fully qualified name, for
 * the KeyModule entry.
 */
package com.welvovia.claire.feature.onboarding.signup;

public final class SignUpSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {


    static SignUpSharedViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel";
}
