/*
 * Shows a full-screen view with a diagonal blue gradient behind a vertically centred white card
 * that holds a Continue button, which invokes the caller's callback. Screen size is read from the
 * configuration and converted to pixels to place the gradient's end point. A preview renders the
 * screen inside the app theme with a no-op callback.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue

@Composable
fun RegisterDeviceSuccessScreen(
    onContinueClicked: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Brush offsets are in pixels, so the dp screen size is converted with the current density;
    // for example, 360 dp at density 2 gives 720 px.
    val windowWidth = with(LocalDensity.current) { configuration.screenWidthDp.dp.roundToPx() }
    val windowHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() }

    Scaffold(modifier = Modifier.fillMaxSize()) {
        // The gradient runs from the top-left corner to the screen's full width and height in
        // pixels. It is measured from the screen, not from this padded box.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(it)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(color_faded_blue, color_peacock_blue),
                            start = Offset(0f, 0f),
                            end = Offset(windowWidth.toFloat(), windowHeight.toFloat())
                        )
                    )
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one below it have equal weight, so they split the leftover
                // height evenly and keep the card midway between top and bottom.
                Spacer(modifier = Modifier.weight(1F))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.White,
                    elevation = 8.dp
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Button(onClick = { onContinueClicked() }) { Text(stringResource(R.string.general_continue_button)) }
                    }
                }
                Spacer(modifier = Modifier.weight(1F))
            }
        }
    }
}

@Preview
@Composable
fun Preview_DeviceConnectionErrorDialog() {
    // The theme wrapper lets the themed colours and typography resolve in the preview.
    SkinlyTheme {
        RegisterDeviceSuccessScreen(onContinueClicked = {})
    }
}
