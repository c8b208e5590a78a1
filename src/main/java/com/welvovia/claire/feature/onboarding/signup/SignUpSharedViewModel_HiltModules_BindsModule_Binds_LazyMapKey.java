/*
 * Pairs a static field typed as SignUpSharedViewModel with that class's fully qualified name as a
 * string key.
 */
package com.welvovia.claire.feature.onboarding.signup;

public final class SignUpSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {


    static SignUpSharedViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel";
}
