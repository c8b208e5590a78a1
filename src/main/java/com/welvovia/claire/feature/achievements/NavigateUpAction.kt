/*
 * Wraps the navigate-up callback as a plain () -> Unit that forwards each call.
 */
package com.welvovia.claire.feature.achievements

class NavigateUpAction(private val onNavigateUp: () -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigateUp()
    }
}
