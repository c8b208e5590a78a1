package com.welvovia.claire.data.interstitials

/**
 * Each constant carries a string value equal to its own name.
 */
enum class InterstitialReactionType(val value: String) {
    LIKE( "LIKE"),
    DISLIKE("DISLIKE");
}
