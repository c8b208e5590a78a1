/*
 * No-op (Int?) -> Unit object that ignores the id, including null.
 */
package com.welvovia.claire.feature.home

internal object PreviewFavoriteClicked : Function1<Int?, Unit> {
    override fun invoke(id: Int?) {}
}
