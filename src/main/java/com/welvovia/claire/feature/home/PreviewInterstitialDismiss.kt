/*
 * No-op (Long) -> Unit object that ignores the interstitial id being dismissed.
 */
package com.welvovia.claire.feature.home

internal object PreviewInterstitialDismiss : Function1<Long, Unit> {
    override fun invoke(id: Long) {}
}
