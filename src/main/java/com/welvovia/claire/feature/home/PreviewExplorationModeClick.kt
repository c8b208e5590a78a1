/*
 * No-op () -> Unit object usable for the exploration-mode click callback.
 */
package com.welvovia.claire.feature.home

internal object PreviewExplorationModeClick : Function0<Unit> {
    override fun invoke() {}
}
