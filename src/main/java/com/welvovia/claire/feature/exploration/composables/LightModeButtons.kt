/*
 * Draws one image button for each LightMode constant in a full-width row, spaced evenly with
 * horizontal padding. The currently selected mode shows its "on" image and every other mode its
 * "off" image. A tap only reports the tapped mode through onLightModeChanged. The highlight moves
 * only when the caller passes a new selectedLightMode back in.
 */
package com.welvovia.claire.feature.exploration.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.feature.exploration.getOffImageResId
import com.welvovia.claire.feature.exploration.getOnImageResId

@Composable
fun LightModeButtons(
    selectedLightMode: LightMode,
    onLightModeChanged: (LightMode) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sizing.large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Button order follows the declaration order of LightMode.entries, so every constant added
        // to the enum gets a button and is passed to both image lookups.
        LightMode.entries.forEach { lightMode ->
            Button(
                onClick = { onLightModeChanged(lightMode) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                )
            ) {
                // Because selectedLightMode is a non-null LightMode, exactly one button shows its
                // "on" image: with three constants and the second selected, the row reads off, on,
                // off.
                Image(
                    painterResource(
                        id = if (lightMode == selectedLightMode) {
                            getOnImageResId(lightMode)
                        } else {
                            getOffImageResId(lightMode)
                        }
                    ),
                    contentDescription = null
                )
            }
        }
    }
}
