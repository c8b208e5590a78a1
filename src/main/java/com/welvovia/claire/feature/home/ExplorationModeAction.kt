/*
 * Forwards each invoke call directly to the wrapped no-argument callback.
 */
package com.welvovia.claire.feature.home

class ExplorationModeAction(
    private val onExplorationModeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onExplorationModeClick.invoke()
    }
}
