/*
 * Product usage tracking settings: whether tracking is on and whether it is asked with the skin
 * measurements. Sent to the settings endpoint and read from the common info.
 */
package com.welvovia.claire.data.productusage

data class ProductUsageSettings(
    var enabled: Boolean,
    var withSkinMeasures: Boolean,
)
