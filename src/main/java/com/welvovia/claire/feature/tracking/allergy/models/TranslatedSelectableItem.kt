/*
 * Pairs an allergen with a mutable selected flag kept apart from its own isSelected.
 */
package com.welvovia.claire.feature.tracking.allergy.models

data class TranslatedSelectableItem(
    val item: TranslatedAllergen,
    var selected: Boolean
)
