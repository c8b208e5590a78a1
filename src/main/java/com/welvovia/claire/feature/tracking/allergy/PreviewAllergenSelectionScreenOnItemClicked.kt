/*
 * Item-click callback whose only effect is printing the received id to standard output.
 */
package com.welvovia.claire.feature.tracking.allergy

private object PreviewAllergenSelectionScreenOnItemClicked : (String) -> Unit {

    override fun invoke(id: String) {
        print(id)
    }
}
