/*
 * Keeps one reusable piece of row content that shows the forgot-password button label in semi-bold
 * text, tinted with the primary theme color.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.feature.onboarding.R

object SignInScreenSingletons {

    /**
     * The RowScope receiver means this lambda can only be invoked as content inside a row scope.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        DefaultSemiBoldText(
            text = stringResource(
                id = R.string.login_forgot_password_button,
            ),
            color = color_colorPrimary,
        )
    }
}
