/*
 * Places the skin parameter footer in a lazy-list item, adding the theme's large horizontal and
 * medium vertical padding around it.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.skinstatus.models.SkinParameterDetailsUI

class SkinParameterFooterItem(
    private val skinParameterDetailsUI: SkinParameterDetailsUI,
) {

    @Composable
    fun LazyItemScope.Content() {
        // The details object is passed through unchanged, so everything the footer shows comes
        // from it.
        SkinParameterFooter(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.sizing.large,
                vertical = MaterialTheme.sizing.medium,
            ),
            skinParameterDetailsUI = skinParameterDetailsUI,
        )
    }
}
