/*
 * Save callback whose only effect is printing a fixed message to standard output.
 */
package com.welvovia.claire.feature.tracking.allergy

private object PreviewOnSaveClicked : () -> Unit {

    override fun invoke() {
        print("OnSaveClicked")
    }
}
