/*
 * A () -> Unit object whose invoke does nothing when called.
 */
package com.welvovia.claire.feature.settings

object PreviewSettingsTrackingOption1Empty : () -> Unit {
    override fun invoke() {
    }
}
