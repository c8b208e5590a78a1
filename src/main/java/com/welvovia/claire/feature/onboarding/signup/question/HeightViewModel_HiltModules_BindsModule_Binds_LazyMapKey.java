/*
 * Pairs a static field typed as HeightViewModel with that class's fully qualified name, for the
 * BindsModule entry.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

public final class HeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {


    static HeightViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.question.HeightViewModel";
}
