/*
 * Shows a 314dp square live preview with a mask overlay and animates measurement progress on top
 * of it. While the state is MEASURING, a spinner rotates without end. On STOPPED, a full ring
 * fades in, then gives way to a centred checkmark. Once the checkmark is fully opaque, the
 * next-step callback runs after a one-second pause. Two visibility flags, switched by animation
 * finish listeners, chain these stages so that each one starts only after the previous one ends.
 */
package com.welvovia.claire.feature.measurement.component

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.models.MeasuringState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MeasuringLiveView(
    measuringState: MeasuringState,
    bitmap: Bitmap?,
    determineNextMeasurementStep: () -> Unit
) {
    // Finish listeners are not suspending, so this scope is needed to run the delayed hand-off.
    val coroutineScope = rememberCoroutineScope()
    val infiniteTransition = rememberInfiniteTransition(label = "Rotation")
    // Goes linearly from 0 to 360 over 2000 ms and then restarts, giving one full turn every two
    // seconds at constant speed.
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing)
        ),
        label = "Rotation"
    )

    var isRingVisible by remember { mutableStateOf(false) }
    var isCheckboxVisible by remember { mutableStateOf(false) }

    // Fades in over 500 ms but out over 100 ms. Example: ring set visible, alpha reaches 1f after
    // 500 ms, then the listener hides the ring and shows the checkbox; the quick fade-out ends at
    // 0f, which the listener ignores.
    val ringAlpha by animateFloatAsState(
        targetValue = if (isRingVisible) 1f else 0f,
        animationSpec = tween(durationMillis = if (isRingVisible) 500 else 100),
        label = "alphaCompletionRing",
        finishedListener = {
            if (it == 1f) {
                // Resetting the flag lets a later STOPPED state run the ring fade again.
                isRingVisible = false
                isCheckboxVisible = true
            }
        }
    )
    val checkboxAlpha by animateFloatAsState(
        targetValue = if (isCheckboxVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "alphaCheckbox",
        finishedListener = {
            if (it == 1f) {
                //Invoke next measuring action
                coroutineScope.launch {
                    // The checkmark stays at full opacity for one second before the callback runs;
                    // clearing the flag afterwards fades it out, and that finish at 0f starts
                    // nothing.
                    delay(1000)
                    determineNextMeasurementStep()
                    isCheckboxVisible = false
                }
            }
        }
    )
    // Keyed on the state, so it reruns only when the state changes; only STOPPED starts the
    // ring-then-checkmark chain.
    LaunchedEffect(measuringState) {
        if (measuringState == MeasuringState.STOPPED) {
            isRingVisible = true
        }
    }
    Box(
        modifier = Modifier.size(314.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With a null bitmap only the mask and indicators are drawn.
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds(),
                contentScale = ContentScale.Crop
            )
        }
        // Drawn after the bitmap so the mask sits on top, at its own size from the top-left
        // corner.
        Image(
            painter = painterResource(R.drawable.confirm_mask),
            contentDescription = "Live preview"
        )
        //Show spinner
        if (measuringState == MeasuringState.MEASURING) {
            Image(
                painter = painterResource(R.drawable.measurement_activity_spinner),
                contentDescription = "Spinner",
                modifier = Modifier.rotate(rotation.value)
            )
        }

        //Show completion ring
        if (measuringState == MeasuringState.STOPPED) {
            // Stretches to the 314dp box; it is invisible at first because ringAlpha starts at 0.
            Image(
                painter = painterResource(R.drawable.measurement_activity_spinner_full),
                contentDescription = "Spinner",
                modifier = Modifier
                    .matchParentSize()
                    .alpha(ringAlpha)
            )
        }

        // The checkmark is composed for the whole STOPPED state but only seen while checkboxAlpha
        // is above 0.
        if (measuringState == MeasuringState.STOPPED) {
            Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center){
                Image(
                    painter = painterResource(R.drawable.ic_measuring_succeeded),
                    contentDescription = "Area done",
                    alpha = checkboxAlpha
                )
            }
        }
    }
}
