/*
 * Groups descriptionResId and buttonResId with an onClick callback that takes no arguments.
 */
package com.welvovia.claire.feature.settings.models

data class FitbitAdditionalSettings(
    val descriptionResId: Int,
    val buttonResId: Int,
    val onClick: () -> Unit
)
