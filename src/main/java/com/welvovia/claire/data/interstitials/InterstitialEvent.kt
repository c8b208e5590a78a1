/*
 * Wraps a single event kind so it can be sent as a request body.
 */
package com.welvovia.claire.data.interstitials

class InterstitialEvent(
    val eventType: Type
) {

    enum class Type {
        DISCARD_CARD,
        MODAL_SHOWN
    }

}
