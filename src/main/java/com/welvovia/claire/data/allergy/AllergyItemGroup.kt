/*
 * A named group of allergens with a priority.
 */
package com.welvovia.claire.data.allergy

data class AllergyItemGroup(
        val id: String,
        val name: String,
        val priority: Int,
        val items: List<Allergen>
)
