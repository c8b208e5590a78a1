/*
 * Renders the tracking date as a single lazy-list item of centered, large text, formatted by
 * getFullLocaleDate.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import java.time.LocalDate

class TrackingDateItem(
    private val trackingDate: LocalDate
) {
    @Composable
    fun LazyItemScope.Content() {
        // The padding leaves more room below the date than above it; the LARGE size is given in
        // sp, so it follows the user's font scale.
        DefaultRegularText(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            text = trackingDate.getFullLocaleDate(),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )
    }
}
