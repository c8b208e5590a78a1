/*
 * Declares a no-op parameterless callback object, usable wherever a lambda fits.
 */
package com.welvovia.claire.feature.settings

object PreviewEmptyAction1 : () -> Unit {
    override fun invoke() {}
}
