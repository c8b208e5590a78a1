/*
 * Forwards the nullable parameter id to the wrapped callback unchanged, including null.
 */
package com.welvovia.claire.feature.home

class FavoriteClickAction(
    private val onFavoriteClicked: (Int?) -> Unit
) : (Int?) -> Unit {
    override fun invoke(parameterId: Int?) {
        onFavoriteClicked.invoke(parameterId)
    }
}
