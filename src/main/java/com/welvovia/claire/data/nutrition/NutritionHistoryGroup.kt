/*
 * Collects a day's item entries under one numeric group id.
 */
package com.welvovia.claire.data.nutrition

data class NutritionHistoryGroup(
    val id: Int,
    val items: List<NutritionHistory>
)
