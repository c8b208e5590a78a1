/*
 * Lays out the onboarding welcome screen: a logo and a sign-up button near the top, with a login
 * prompt and button pinned to the bottom. The screen holds no state; each button tap is only
 * forwarded to one of the two lambdas the caller passes, so navigation stays with the caller. A
 * preview renders it inside the app theme.
 */
package com.welvovia.claire.feature.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun WelcomeScreen(
    onSignUpClicked: () -> Unit,
    onLoginClicked: () -> Unit
) {
    // The scaffold's inner padding is ignored, so the column is not inset for any scaffold bars.
    Scaffold { _ ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.claire_logotype),
                contentDescription = "Skinly logo",
                modifier = Modifier.padding(top = 136.dp)
            )
            // The minimum width keeps the button at least 270dp wide even when its label is short.
            PrimaryButton(
                modifier = Modifier
                    .defaultMinSize(minWidth = 270.dp)
                    .padding(top = 60.dp),
                text = stringResource(R.string.create_new_account),
                onClick = { onSignUpClicked() }
            )
            // Taking all leftover height pushes the prompt and login button to the bottom on any
            // screen height.
            Spacer(modifier = Modifier.weight(1f))

            DefaultRegularText(
                modifier = Modifier.padding(bottom = 16.dp),
                text = stringResource(R.string.provide_account_login),
                textAlign = TextAlign.Center
            )

            SecondaryButton(
                modifier = Modifier.padding(bottom = 100.dp),
                text = stringResource(R.string.login_login_button),
                onClick = { onLoginClicked() })
        }
    }
}

@Composable
@Preview()
fun Preview_WelcomeScreen() {
    SkinlyTheme {
        // No-op callbacks let the layout render without navigation.
        WelcomeScreen(onSignUpClicked = {}, onLoginClicked = {})
    }
}
