/*
 * A private no-argument callback whose invoke does nothing and returns Unit.
 */
package com.welvovia.claire.feature.settings

private object PreviewSettingsMainScreenCallback2 : () -> Unit {
    override fun invoke() {
    }
}
