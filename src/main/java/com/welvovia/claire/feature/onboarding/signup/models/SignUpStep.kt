/*
 * Lists the sign-up steps, each with an Int code from 0 to 16 plus one at 99, and derives from a
 * step whether it needs a question screen, whether it is part of shave tracking, and its name as
 * text.
 */
package com.welvovia.claire.feature.onboarding.signup.models

enum class SignUpStep(val value: Int) {
    InvitationCode(0),
    VolunteerCode(1),
    Country(2),
    Consents(3),
    Form(4),
    EmailConfirmation(5),
    Gender(6),
    Age(7),
    Height(8),
    Weight(9),
    HairColor(10),
    BeardStyle(11),
    BeardAge(12),
    ShaveFrequency(13),
    PersonalData(14),
    Push(15),
    Final(16),
    SkinlyFor2Intro(99);

    companion object {
        /**
         * Scans every step for an equal code, so an unknown code such as 17 throws
         * NoSuchElementException instead of returning null.
         */
        fun from(findValue: Int): SignUpStep = values().first { it.value == findValue }
    }

    /**
     * True for Country and for Gender through ShaveFrequency, and false for all code, consent,
     * form and final steps.
     */
    val requiresSignUpQuestion: Boolean
        get() = when (this) {
            Country ,
            Gender,
            Age,
            Height,
            Weight,
            HairColor,
            BeardStyle,
            BeardAge,
            ShaveFrequency -> true
            else -> false
        }

    /**
     * These four steps are a subset of the steps that need a question screen.
     */
    val isPartOfShaveTracking: Boolean
        get() = when (this) {
            HairColor,
            BeardStyle,
            BeardAge,
            ShaveFrequency -> true
            else -> false
        }

    /**
     * Each string equals the constant's own name.
     */
    val description: String
        get() = when (this) {
            InvitationCode -> "InvitationCode"
            VolunteerCode -> "VolunteerCode"
            Consents -> "Consents"
            Country -> "Country"
            Form -> "Form"
            EmailConfirmation -> "EmailConfirmation"
            Gender -> "Gender"
            Age -> "Age"
            Height -> "Height"
            Weight -> "Weight"
            BeardStyle -> "BeardStyle"
            BeardAge -> "BeardAge"
            ShaveFrequency -> "ShaveFrequency"
            HairColor -> "HairColor"
            PersonalData -> "PersonalData"
            Push -> "Push"
            Final -> "Final"
            SkinlyFor2Intro -> "SkinlyFor2Intro"
        }
}
