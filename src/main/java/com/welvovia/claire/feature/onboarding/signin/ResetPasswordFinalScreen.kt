/*
 * Shows the last step of a password reset: a full-screen gradient backdrop with a transparent
 * Scaffold on top, and a white card in the centre. The card holds an uppercased headline, an
 * explanatory text and a single OK button. The screen keeps no state of its own. The only way out
 * is the onDismiss callback, which the caller supplies and which runs when the button is tapped.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.onboarding.R

/**
 * onDismiss is handed straight to the button, so any closing or navigation after the tap is up to
 * the caller.
 */
@Composable
fun ResetPasswordFinalScreen(onDismiss: () -> Unit) {
    // The gradient is drawn on this outer Box because the Scaffold's container is transparent and
    // lets it show through. With no start or end given, linearGradient runs from the top-left to
    // the bottom-right corner.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        color_faded_blue,
                        color_peacock_blue
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Scaffold's inner padding is applied to the Column, so the centred card stays clear
        // of any space the Scaffold reserves.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The card fills the width, less an xLarge margin on each side. Its corner radius
                // is sizing.none, and its 8dp elevation casts a shadow over the gradient.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sizing.xLarge),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    shape = RoundedCornerShape(MaterialTheme.sizing.none),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                ) {
                    // spacedBy puts the same large gap between the headline, the copy text and the
                    // button block, while the text stays start-aligned.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.sizing.medium,
                                vertical = MaterialTheme.sizing.xLarge
                            ),
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Kotlin's uppercase() does not depend on the locale, so the resource
                        // string can keep its normal casing.
                        DefaultSemiBoldText(
                            text = stringResource(R.string.reset_password_confirm_headline).uppercase(),
                            color = color_darkish_blue
                        )
                        DefaultRegularText(
                            text = stringResource(R.string.reset_password_confirm_copytext),
                            color = color_darkish_blue
                        )
                        // This nested column centres the button horizontally, while the text above
                        // it stays start-aligned. With one child, its spacing has no visible
                        // effect.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large)
                        ) {
                            PrimaryButton(
                                text = stringResource(R.string.general_ok_button),
                                onClick = onDismiss
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview wraps the screen in the app theme so that MaterialTheme.sizing resolves, and passes
 * a no-op dismiss callback.
 */
@Preview
@Composable
fun Preview_ResetPasswordFinalScreen() {
    SkinlyTheme {
        ResetPasswordFinalScreen(onDismiss = {})
    }
}
