/*
 * Provides two Modifier helpers: a click handler with no visual feedback, and a dashed
 * rounded-rectangle outline drawn behind the content.
 */
package com.welvovia.claire.core.views.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Clickable without the ripple or any other indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed lets a separate interaction source be remembered for each element that uses the
    // modifier. The null indication removes the ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Draws a dashed rounded border of [width] and [color] around the element.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    val strokeWidth = width.toPx()
    // Each dash and each gap is four stroke widths long, so a 2 dp border draws 8 dp dashes with 8
    // dp gaps.
    val dash = strokeWidth * 4
    // The stroke is centred on the element's bounds, so half of its width lies outside them.
    drawRoundRect(
        color = color,
        style = Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f)),
        cornerRadius = CornerRadius(cornerRadius.toPx())
    )
}
