/*
 * Named, prioritized group of selectable items with a numeric id.
 */
package com.welvovia.claire.data.nutrition

data class NutritionItemGroup(
    val id: Int,
    val name: String,
    val priority: Int,
    val items: List<NutritionItem>
)
