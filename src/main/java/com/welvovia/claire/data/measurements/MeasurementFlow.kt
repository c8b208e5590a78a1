package com.welvovia.claire.data.measurements

// The ordinal values need to match the order of the items within the MeasurementFlow enum
enum class MeasurementFlow {
    SIMPLIFIED,
    WITH_MEASURE_INSTRUCTIONS,
    WITH_ROUTINE_INSTRUCTIONS,
    WITH_ALL_INSTRUCTIONS;

    val isSimplified: Boolean
        get() = this == SIMPLIFIED

    /**
     * WITH_ALL_INSTRUCTIONS satisfies both this check and requiresRoutineInstructions().
     */
    fun requiresMeasurementInstructions(): Boolean =
        this == WITH_MEASURE_INSTRUCTIONS || this == WITH_ALL_INSTRUCTIONS

    fun requiresRoutineInstructions(): Boolean =
        this == WITH_ROUTINE_INSTRUCTIONS || this == WITH_ALL_INSTRUCTIONS

    companion object {
        fun default(): MeasurementFlow = WITH_ALL_INSTRUCTIONS

        fun fromOrdinal(ordinal: Int): MeasurementFlow {
            // An ordinal outside 0..3, such as a stale stored value, falls back to
            // WITH_ALL_INSTRUCTIONS.
            return MeasurementFlow.entries.getOrNull(ordinal) ?: default()
        }
    }
}
