/*
 * Groups selectable nutrition items under a numeric id and display name.
 */
package com.welvovia.claire.feature.tracking.nutrition.models

data class NutritionCategory(
    val id: Int,
    val name: String,
    val items: List<SelectableItem>
)
