/*
 * Section title of the day survey ("missing" / "finished" trackings): semi-bold text on a white
 * strip lifted off the background by a shadow.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.sizing

@Composable
fun ElevatedHeaderView(@StringRes title: Int) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        shadowElevation = MaterialTheme.sizing.elevation,
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(MaterialTheme.sizing.large),
            text = stringResource(id = title)
        )
    }
}
