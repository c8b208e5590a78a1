/*
 * Holds one interstitial card's id, shown flag, image address and texts.
 */
package com.welvovia.claire.feature.home.composables

data class InterstitialCardInfo(
    val id: Long,
    val isShown: Boolean,
    val imageUrl: String,
    val titleText: String,
    val descriptionText: String,
    val callToActionText: String
)
