package com.welvovia.claire.data.daysy

/**
 * @param isEnabled daysy settings -> is daysy enabled
 * @param withSkinMeasures daysy settings -> do daysy measures coincide with skin measures
 */
data class DaysySettings(
    var isEnabled: Boolean,
    var withSkinMeasures: Boolean,
)
