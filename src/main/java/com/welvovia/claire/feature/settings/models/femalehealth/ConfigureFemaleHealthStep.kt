/*
 * Lists the steps of the female-health settings flow, each with a numeric value and a text key,
 * and maps a number back to its step.
 */
package com.welvovia.claire.feature.settings.models.femalehealth

enum class ConfigureFemaleHealthStep(val value: Int) {
    HORMONE_STATUS(0),
    REPLACEMENT_THERAPY(1),
    CYCLE_INFLUENCE(2),
    CONTRACEPTION(3),
    CYCLE_LENGTH(4),
    COMPLETED(99);

    val description: String
        get() {
            return when (this) {
                HORMONE_STATUS -> "HormoneStatus"
                REPLACEMENT_THERAPY -> "ReplacementTherapy"
                CYCLE_INFLUENCE -> "CycleInfluence"
                CONTRACEPTION -> "Contraception"
                CYCLE_LENGTH -> "CycleLength"
                COMPLETED -> ""
            }
        }

    companion object {
        /**
         * Kotlin's first() throws NoSuchElementException when no step has the given value, so
         * callers must pass a value that is defined here.
         */
        fun from(findValue: Int): ConfigureFemaleHealthStep =
            entries.first { it.value == findValue }
    }
}
