/*
 * A private no-argument callback whose invoke does nothing and returns Unit.
 */
package com.welvovia.claire.feature.settings

private object PreviewSettingsMainScreenCallback3 : () -> Unit {
    override fun invoke() {
    }
}
