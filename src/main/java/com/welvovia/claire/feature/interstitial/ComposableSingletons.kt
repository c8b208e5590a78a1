/*
 * Holds one shared composable lambda that draws the dismiss drawable as row content.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Content of the interstitial's outlined dismiss button.
internal object `ComposableSingletons$InterstitialScreenKt` {
    /**
     * Created once and shared by all callers; the content description labels the image for
     * accessibility services.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(id = R.drawable.dismiss_button), contentDescription = "Dismiss button")
    }
}
