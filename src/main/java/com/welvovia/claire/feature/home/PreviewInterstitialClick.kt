/*
 * No-op (Long) -> Unit object that ignores the interstitial id it receives.
 */
package com.welvovia.claire.feature.home

internal object PreviewInterstitialClick : Function1<Long, Unit> {
    override fun invoke(id: Long) {}
}
