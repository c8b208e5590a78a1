/*
 * Holds a reusable row composable that renders the localized need-help label as white regular
 * text, for use as button content.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

/**
 * A singleton object, so its lambda is built once and the same instance is reused on every
 * composition.
 */
internal object ComposableSingletonsWiFiConnectionResultScreenKt {
    // Label of the "need help" text button
    val lambda1: @Composable RowScope.() -> Unit = {
        DefaultRegularText(
            text = stringResource(id = R.string.need_help),
            color = Color.White,
        )
    }
}
