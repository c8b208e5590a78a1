package com.welvovia.claire.feature.tracking.productusage.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * A list item showing a [SectionAddButton] whose click does nothing.
 */
internal val sectionAddButtonItem: @Composable LazyItemScope.() -> Unit = {
    SectionAddButton(sectionId = 0, onClick = {})
}
