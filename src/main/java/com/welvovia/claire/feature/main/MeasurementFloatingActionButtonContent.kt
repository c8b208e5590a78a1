/*
 * Draws the measurement floating action button from two flags. The enabled flag gates clicks and
 * dims the icon, while the connecting flag swaps the icon for a spinner.
 */
package com.welvovia.claire.feature.main

import androidx.compose.foundation.Image
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun MeasurementFloatingActionButtonContent(
    isMeasurementButtonEnabled: Boolean,
    startMeasurement: () -> Unit,
    isConnectingToSkinlyDevice: Boolean,
) {
    FloatingActionButton(
        onClick = {
            if (isMeasurementButtonEnabled) {
                startMeasurement()
            }
        },
        backgroundColor = Color.White,
        content = {
            if (isConnectingToSkinlyDevice) {
                CircularProgressIndicator()
            } else {
                Image(
                    painter = painterResource(id = R.drawable.bottom_nav_measure),
                    contentDescription = "measurement",
                    alpha = if (isMeasurementButtonEnabled) 1f else 0.5f,
                )
            }
        },
    )
}
