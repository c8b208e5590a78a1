/*
 * Wraps a single reaction kind so it can be sent as a request body.
 */
package com.welvovia.claire.data.interstitials

data class InterstitialReaction(
    val reactionType: InterstitialReactionType
)
