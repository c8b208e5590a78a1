/*
 * Pairs a nutrition group's id, raw name and priority with its translated name and a customize
 * mode.
 */
package com.welvovia.claire.feature.tracking.nutrition.models

import com.welvovia.claire.data.nutrition.NutritionItemGroup

data class TranslatedNutritionItemGroup (
    val id: Int,
    val name: String,
    val translatedName: String,
    val priority: Int?,
    val customizeMode: CustomizeMode
) {
    
    /**
     * Copies the id, name and priority from the group; the caller supplies the translation and
     * mode.
     */
    constructor(
        category: NutritionItemGroup,
        translatedName: String,
        customizeMode: CustomizeMode
    ) : this (
        id = category.id,
        name = category.name,
        translatedName = translatedName,
        priority = category.priority,
        customizeMode = customizeMode
    )
    
}
