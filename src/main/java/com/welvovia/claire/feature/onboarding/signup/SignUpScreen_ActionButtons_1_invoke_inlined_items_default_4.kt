/*
 * Renders the entry at index as a primary button, with the pair's string resource as its label and
 * the pair's action as its click.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.PrimaryButton

class SignUpScreen_ActionButtons_1_invoke_inlined_items_default_4(
    private val items: List<Pair<Int, () -> Unit>>
) {

    @SuppressLint("ComposableNaming")
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {

        PrimaryButton(
            text = stringResource(items[index].first),
            onClick = remember(items[index]) { ActionButtonClick(items[index]) }
        )

    }
}
