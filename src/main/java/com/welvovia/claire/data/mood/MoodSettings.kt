package com.welvovia.claire.data.mood

/**
 * Settings for the standalone mood feature which can be set by the participant.
 *
 * @param isEnabled Determines if the standalone mood feature is enabled.
 * @param withSkinMeasures Determines if mood tracking is part of the measurements.
 */
data class MoodSettings(
    var isEnabled: Boolean,
    var withSkinMeasures: Boolean
)
