/*
 * Pairs a static field typed as BirthdayViewModel with that class's fully qualified name, for the
 * KeyModule entry.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

public final class BirthdayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {


    static BirthdayViewModel keepFieldType;

    public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.signup.question.BirthdayViewModel";
}
