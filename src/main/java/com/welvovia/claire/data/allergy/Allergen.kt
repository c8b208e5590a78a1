/*
 * An allergen with an id, a display name and a selection flag.
 */
package com.welvovia.claire.data.allergy

data class Allergen(
        val id: String,
        val name: String,
        val isSelected: Boolean
)
