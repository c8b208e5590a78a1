/*
 * Keeps composable content for the dermatitis tracking screen as fixed values, each created once
 * when the object initialises and shared by every caller.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import java.time.LocalDate

object `ComposableSingletons$DermatitisTrackingScreenKt` {

    /**
     * The title comes from a string resource read during composition, so it follows the current
     * configuration, such as the locale.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        AppBar(stringResource(R.string.dermatitis_title), Color.Transparent)
    }

    /**
     * The LazyItemScope receiver means this content can only be invoked inside a lazy list item.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        DefaultRegularText(text = stringResource(R.string.dermatitis_subline))
    }

    // Screen content for today with an empty view state and no-op callbacks.
    internal val `lambda-3`: @Composable () -> Unit = {
        DermatitisTrackingScreen(
            LocalDate.now(),
            DermatitisTrackingViewState(),
            {},
            {},
            {},
            {},
            null,
            {},
            {},
            {}
        )
    }
}
