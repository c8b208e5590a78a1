/*
 * Pairs a static field typed as WeightViewModel with that class's fully qualified name, for the
 * BindsModule entry.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

public final class WeightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {


    static WeightViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.question.WeightViewModel";
}
