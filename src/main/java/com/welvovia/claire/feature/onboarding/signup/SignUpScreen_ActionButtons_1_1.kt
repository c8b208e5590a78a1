/*
 * Renders the string resource subtitleResId as regular text, as one item in a lazy list scope.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

class SignUpScreen_ActionButtons_1_1(
    private val subtitleResId: Int
) {

    /**
     * The lowercase composable name trips the Compose naming lint, so that check is suppressed.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {

        DefaultRegularText(
            text = stringResource(subtitleResId)
        )

    }
}
