/*
 * Wraps a no-argument callback in an object whose invoke simply forwards the call.
 */
package com.welvovia.claire.feature.home

class EditFavoritesAction(
    private val onEditFavorites: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onEditFavorites.invoke()
    }
}
