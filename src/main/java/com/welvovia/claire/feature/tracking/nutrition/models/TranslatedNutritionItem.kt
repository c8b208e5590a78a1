/*
 * Flattens a nutrition item, its group and a translated name into one value, keeping both the raw
 * and translated names.
 */
package com.welvovia.claire.feature.tracking.nutrition.models

import com.welvovia.claire.data.nutrition.NutritionItem
import com.welvovia.claire.data.nutrition.NutritionItemGroup

data class TranslatedNutritionItem(
    val groupName: String,
    val groupId: Int,
    val name: String,
    val translatedName: String,
    val priority: Int?,
    val isQuantifiable: Boolean?,
    var quantity: Int?
) {
    /**
     * Takes the group id and name from the group, and the priority and quantifiable flag from the
     * item; the caller supplies quantity, which stays mutable.
     */
    constructor(
        nutritionItem: NutritionItem,
        translatedName: String,
        nutritionItemGroup: NutritionItemGroup,
        quantity: Int?
    ) : this(
        groupName = nutritionItemGroup.name,
        groupId = nutritionItemGroup.id,
        name = nutritionItem.name,
        translatedName = translatedName,
        priority = nutritionItem.priority,
        isQuantifiable = nutritionItem.isQuantifiable,
        quantity = quantity
    )
}
