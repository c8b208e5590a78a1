/*
 * Selectable nutrition item; priority and quantifiable flag may be absent.
 */
package com.welvovia.claire.data.nutrition

data class NutritionItem(
    val name: String,
    val priority: Int?,
    val isQuantifiable: Boolean?
)
