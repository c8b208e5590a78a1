/*
 * Defines a closed set of spinner identifiers, each a singleton carrying a fixed string key, and
 * maps a string back to its singleton.
 */
package com.welvovia.claire.feature.onboarding.signup.question

sealed class SpinnerId(val id: String) {

    companion object {
        /**
         * Matching is exact and case-sensitive: "SPINNER_ID_DAY" yields Day, while
         * "spinner_id_day" or an empty string yields null. A new subclass must also get a branch
         * here, or its id resolves to null.
         */
        fun findById(id: String): SpinnerId? =
            when (id) {
                Country.id -> Country
                Gender.id -> Gender
                Day.id -> Day
                Month.id -> Month
                Year.id -> Year
                Height.id -> Height
                HeightUnit.id -> HeightUnit
                Weight.id -> Weight
                WeightUnit.id -> WeightUnit
                HairColor.id -> HairColor
                BeardStyle.id -> BeardStyle
                BeardAge.id -> BeardAge
                ShaveFrequency.id -> ShaveFrequency
                else -> null
            }
    }

    /**
     * As data objects, each prints as its own name, e.g. "Country", and has only one instance.
     */
    data object Country : SpinnerId("SPINNER_ID_COUNTRY")

    data object Gender : SpinnerId("SPINNER_ID_GENDER")
    data object Day : SpinnerId("SPINNER_ID_DAY")
    data object Month : SpinnerId("SPINNER_ID_MONTH")
    data object Year : SpinnerId("SPINNER_ID_YEAR")
    data object Height : SpinnerId("SPINNER_ID_HEIGHT")
    data object HeightUnit : SpinnerId("SPINNER_ID_HEIGHT_UNIT")
    data object Weight : SpinnerId("SPINNER_ID_WEIGHT")
    data object WeightUnit : SpinnerId("SPINNER_ID_WEIGHT_UNIT")

    data object HairColor : SpinnerId("SPINNER_ID_HAIR_COLOR")

    data object BeardStyle : SpinnerId("SPINNER_ID_BEARD_STYLE")
    data object BeardAge : SpinnerId("SPINNER_ID_BEARD_AGE")

    /**
     * Ids must stay distinct, since the first matching branch wins.
     */
    data object ShaveFrequency : SpinnerId("SPINNER_ID_SHAVE_FREQUENCY")
}
