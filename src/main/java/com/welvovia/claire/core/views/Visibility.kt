/*
 * Visibility hides content but keeps its space. onSizeChanged stores the last measured size, and
 * while hidden an empty Spacer of that size in dp takes the content's place. The helpers convert
 * between pixels and dp.
 */
package com.welvovia.claire.core.views

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun Visibility(visible: Boolean, content: @Composable () -> Unit) {
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = Modifier.onSizeChanged { size ->
        contentSize = size
    }) {
        // Content that has never been measured (size zero) is shown even when hidden, because
        // there is no size to reserve yet.
        if (!visible && contentSize != IntSize.Zero) {
            Spacer(
                modifier = Modifier.size(
                    width = contentSize.width.pxToDp(),
                    height = contentSize.height.pxToDp()
                )
            )
        } else
            content()
    }
}

/**
 * Uses the system display density, not LocalDensity. For example, 300 px at density 2.0 gives 150
 * dp.
 */
fun Int.pxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp

@Composable
fun Dp.dpToPx() = with(LocalDensity.current) { toPx() }

@JvmName("pxToDpOf")
fun pxToDp(px: Int): Dp = px.pxToDp()

@Composable
@JvmName("dpToPxOf")
fun dpToPx(dp: Dp) = dp.dpToPx()
