/*
 * Holds a FeatureButtonState; invoking it prints that state to standard output.
 */
package com.welvovia.claire.feature.home

class FeatureButtonClickAction(
    private val state: FeatureButtonState
) : () -> Unit {
    override fun invoke() {
        print(state)
    }
}
