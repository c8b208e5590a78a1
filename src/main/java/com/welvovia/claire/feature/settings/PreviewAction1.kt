package com.welvovia.claire.feature.settings

/**
 * Empty lambda for unused callbacks in previews.
 */
object PreviewAction1 : () -> Unit {
    /**
     * Does nothing, so a preview can pass it wherever a callback is needed.
     */
    override fun invoke() {
    }
}
