/*
 * Function object that forwards each call to the navigate-up callback.
 */
package com.welvovia.claire.feature.settings

internal class NavigateUpAction(private val onNavigateUp: () -> Unit) : () -> Unit {
    override fun invoke() = onNavigateUp()
}
