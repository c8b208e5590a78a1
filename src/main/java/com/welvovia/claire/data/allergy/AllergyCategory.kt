/*
 * A named category with a priority that groups selectable items.
 */
package com.welvovia.claire.data.allergy

data class AllergyCategory(
        val id: String,
        val name: String,
        val priority: Int,
        val items: List<SelectableItem>
)
