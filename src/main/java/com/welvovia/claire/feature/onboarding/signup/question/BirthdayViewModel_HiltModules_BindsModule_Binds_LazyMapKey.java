/*
 * Pairs a static field typed as BirthdayViewModel with that class's fully qualified name, for the
 * BindsModule entry.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

public final class BirthdayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {


    static BirthdayViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.question.BirthdayViewModel";
}
