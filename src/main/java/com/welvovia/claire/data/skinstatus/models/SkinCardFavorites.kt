/*
 * Models a favorite-card selection as a default flag plus a list of cards.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinCardFavorites(
        val isDefault: Boolean,
        val favoriteCards: List<FavoriteCard>
) {
        /**
         * Only isEnabled is a var, so it can change after construction.
         */
        data class FavoriteCard(
                val displayName: String,
                val iconId: String,
                val id: Int,
                var isEnabled: Boolean,
                val sortOrder: Int,
                val systemName: String
        )
}
