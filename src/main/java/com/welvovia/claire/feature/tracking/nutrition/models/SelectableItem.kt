/*
 * Pairs a nutrition item with mutable selection state and an optional quantity.
 */
package com.welvovia.claire.feature.tracking.nutrition.models

import com.welvovia.claire.data.nutrition.NutritionItem

data class SelectableItem (
    val item: NutritionItem,
    var selected: Boolean,
    var quantity: Int? = null
)
