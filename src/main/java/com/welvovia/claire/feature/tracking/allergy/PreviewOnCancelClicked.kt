/*
 * Cancel callback whose only effect is printing a fixed message to standard output.
 */
package com.welvovia.claire.feature.tracking.allergy

private object PreviewOnCancelClicked : () -> Unit {

    override fun invoke() {
        print("onCancelClicked")
    }
}
