/*
 * Declares a no-op Int callback object that ignores its argument entirely.
 */
package com.welvovia.claire.feature.settings

object PreviewEmptyIntAction4 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
