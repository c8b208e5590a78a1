/*
 * No-op () -> Unit object usable wherever the edit-favorites callback is required.
 */
package com.welvovia.claire.feature.home

internal object PreviewEditFavorites : Function0<Unit> {
    override fun invoke() {}
}
