/*
 * Wraps the item groups that the meal endpoint returns.
 */
package com.welvovia.claire.data.nutrition

data class NutritionItems(
    val groupedItems: List<NutritionItemGroup>
)
