/*
 * Supplies a two-argument callback that prints the spinner id and selected index.
 */
package com.welvovia.claire.feature.tracking.shaving

internal object PreviewSpinnerValueChanged : (String, Int) -> Unit {
    override fun invoke(spinnerId: String, selectedIndex: Int) {
        // Uses print, so no newline follows each report.
        print("spinnerId: $spinnerId selectedIndex: $selectedIndex")
    }
}
