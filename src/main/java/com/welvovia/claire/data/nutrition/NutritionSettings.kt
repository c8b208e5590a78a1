/*
 * Nutrition tracking settings: whether tracking is on and whether it is asked with the skin
 * measurements. Sent to the settings endpoint and read from the common info.
 */
package com.welvovia.claire.data.nutrition

data class NutritionSettings(
    var enabled: Boolean,
    var withSkinMeasures: Boolean,
)
