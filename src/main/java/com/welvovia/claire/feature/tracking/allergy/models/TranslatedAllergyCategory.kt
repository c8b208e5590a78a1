/*
 * A named allergen category with a priority number and its selectable items.
 */
package com.welvovia.claire.feature.tracking.allergy.models

data class TranslatedAllergyCategory(
    val id: String,
    val name: String,
    val translatedName: String,
    val priority: Int,
    val items: List<TranslatedSelectableItem>
)
