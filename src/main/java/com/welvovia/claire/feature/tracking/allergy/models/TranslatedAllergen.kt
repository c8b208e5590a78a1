/*
 * An allergen with its name, a translated name and a selection flag.
 */
package com.welvovia.claire.feature.tracking.allergy.models

data class TranslatedAllergen(
    val id: String,
    val name: String,
    val translatedName: String,
    val isSelected: Boolean
)
