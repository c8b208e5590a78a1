/*
 * Keeps two composable lambdas for the Wi-Fi connection screen: the body of the add-new-network
 * hint card, and a preview that renders the screen from a freshly constructed default view state.
 * The card stacks a title over a body in a full-width column, padded by the theme's medium size
 * and spaced by its small size, with both texts tinted peacock blue. The preview passes empty
 * callbacks, so route actions, Wi-Fi selections and events do nothing in it.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing

internal object ComposableSingletonsWiFiConnectionScreenKt {
    // Content of the "add new network" hint card
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.sizing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small)
        ) {
            // The title is uppercased after lookup with Kotlin's locale-invariant rules, whatever
            // case the resource text has.
            DefaultSemiBoldText(
                text = stringResource(id = R.string.add_new_network_hintbox_title).uppercase(),
                color = color_peacock_blue
            )
            // The body keeps the resource's own casing.
            DefaultRegularText(
                text = stringResource(id = R.string.add_new_network_hintbox_body),
                color = color_peacock_blue
            )
        }
    }

    // Preview of the screen with the default view state and no-op callbacks
    val lambda2: @Composable () -> Unit = {
        WiFiConnectionScreen(
            viewState = WiFiConnectionViewState(),
            onDismiss = {},
            onPasswordChanged = {},
            onPasswordConfirm = {}
        )
    }
}
