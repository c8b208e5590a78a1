/*
 * Pairs an Allergen with a mutable flag marking whether it is selected.
 */
package com.welvovia.claire.data.allergy

data class SelectableItem(val item: Allergen, var selected: Boolean)
