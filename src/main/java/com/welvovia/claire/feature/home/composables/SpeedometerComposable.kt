/*
 * Draws a semicircular gauge: an inset white arc with a fan of rounded bars around it and a title
 * below. Each bar is colored by how far its index is from the bar that value falls in, and the bar
 * that comparisonValue falls in also gets an outline. The bar positions come from getOffsetX and
 * getOffsetY, and their rotations from getRotation, which all use the same per-index angle.
 * Coloring and outlining both map a 0..100 value to a bar index through getSegmentIndex.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SpeedometerComposable(
    modifier: Modifier = Modifier,
    radius: Int,
    value: Double?,
    comparisonValue: Double?,
    title: String,
    segmentColorStandard: Color = Color.White,
    segmentColorSelected: Color = Color.Red,
    segmentColorDeviated: Color = Color.Yellow,
) {
    // The Box centers both the canvas and the title, so the title's offset is measured from the
    // canvas center.
    Box(modifier = modifier
        .background(Color.Transparent),
        contentAlignment = Alignment.Center) {
        // Inset of the background arc from the canvas edges
        val st = 32
        // With 20 bars, each bar's angle step is 180 / 20 = 9 degrees.
        val numSegments = 20
        // This shifts every bar's position angle and rotation by half a degree.
        val angleOffset = 0.5f

        Canvas(
            modifier = Modifier
                .size(pxToDp(radius * 2), pxToDp(radius))
        ) {
            // Draw the white half-circle
            drawArc(
                color = Color.White,
                startAngle = -180f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset((st * 1).toFloat(), (st * 1).toFloat()),
                size = Size((radius * 2 - st * 2).toFloat(), (radius * 2 - st * 2).toFloat())
            )

            // Draw straight segments
            for (i in 0 until numSegments) {
                // The center point is (radius, radius), the bottom middle of a canvas that is
                // radius high. The bars sit on a circle of the full radius, outside the arc, which
                // is inset by st. With radius 120 and i = 0, the angle is 0.5 degrees, so x ≈ 120
                // - 119.995 ≈ 0.005 and y ≈ 120 - 1.05 ≈ 118.95, at the lower left edge.
                val offsetXCenterPoint = (radius + getOffsetX(angleOffset, numSegments, radius, i))
                val offsetYCenterPoint = (radius + getOffsetY(angleOffset, numSegments, radius, i))
                // The bar is drawn from the local origin, so its top-left corner, not its center,
                // lands on the circle point.
                translate(offsetXCenterPoint, offsetYCenterPoint) {
                    // Rotating about that same point turns each bar so its long side runs along
                    // the circle.
                    val segmentRotation = getRotation(angleOffset, numSegments, i)
                    rotate(segmentRotation, pivot = Offset.Zero) {
                        val segmentColor = getSpeedometerSegmentColor(
                            value,
                            segmentColorStandard,
                            segmentColorSelected,
                            segmentColorDeviated,
                            numSegments,
                            i
                        )

                        // Bar dimensions scale with radius. With radius 120 a bar is 14.4 by 7.2
                        // px with a corner radius of 3.6.
                        drawRoundRect(
                            color = segmentColor,
                            size = Size(
                                (radius.toFloat() / 100f) * 12f,
                                (radius.toFloat() / 100f) * 6f,
                            ),
                            cornerRadius = CornerRadius(radius.toFloat() / 100f) * 3f
                        )

                        // The outline reuses the fill's geometry and is drawn after it, so the
                        // stroke sits on top of the colored bar.
                        if (isOutlined(value, numSegments, comparisonValue, i)) {
                            drawRoundRect(
                                color = color_peacock_blue,
                                size = Size(
                                    (radius.toFloat() / 100f) * 12f,
                                    (radius.toFloat() / 100f) * 6f,
                                ),
                                cornerRadius = CornerRadius(radius.toFloat() / 100f) * 3f,
                                style = Stroke(width = 2.dp.toPx())
                            )
                        }
                    }
                }
            }
        }

        // Moving the title 24.dp down from the center places it below the arc's baseline.
        DefaultSemiBoldText(
            modifier = Modifier.offset(y = 24.dp),
            text = title,
            textSize = TextSize.LARGE.sp
        )
    }
}

private fun getOffsetX(
    angleOffset: Float,
    numSegments: Int,
    radius: Int,
    index: Int,
): Float {
    // Angles run from the left end of the arc: index 0 gives 0.5 degrees and index 19 gives 171.5
    // degrees.
    val angle =
        angleOffset + index * (180f / numSegments)  // Angle for each segment using the offset
    // Measuring from 180 degrees puts index 0 on the left, where the cosine is negative, and later
    // indices move clockwise over the top.
    val angleRadians =
        Math.PI * (180f - angle) / 180f // Converting angle from degrees to radians
    val offsetXCenterPoint =
        (radius * cos(angleRadians)).toFloat() // X position of the segment's center
    return offsetXCenterPoint
}

private fun getOffsetY(
    angleOffset: Float,
    numSegments: Int,
    radius: Int,
    index: Int,
): Float {
    val angle =
        angleOffset + index * (180f / numSegments)  // Angle for each segment using the offset
    val angleRadians =
        Math.PI * (180f - angle) / 180f // Converting angle from degrees to radians
    // The sign is negated because canvas y grows downward, so the points rise above the center.
    val offsetYCenterPoint =
        (-radius * sin(angleRadians))
            .toFloat() // Y position of the segment's center
    return offsetYCenterPoint
}

/**
 * Maps 0..100 onto segments of width 100 / totalSegments, e.g. 19.02737 with 20 segments gives
 * ceil(3.805) - 1 = 3. Values at or below 0 are held at segment 0. Values above 100 give an index
 * past the last segment. A null value gives 0.
 */
private fun getSegmentIndex(totalSegments: Int, value: Double?): Int {
    return if (value != null) {
        (ceil(
            value / (100.0 / totalSegments.toDouble())
        ).toInt() - 1).coerceAtLeast(0)    // valueIndex
    } else 0
}

/**
 * Outlines the segment that comparisonValue falls in; a null comparisonValue outlines nothing.
 */
private fun isOutlined(
    value: Double?,
    totalSegments: Int,
    comparisonValue: Double?,
    index: Int
): Boolean {
    return comparisonValue != null && getSegmentIndex(
        totalSegments,
        comparisonValue
    ) == index
}

private fun getSpeedometerSegmentColor(
    value: Double?,
    segmentColorStandard: Color,
    segmentColorSelected: Color,
    segmentColorDeviated: Color,
    totalSegments: Int,
    index: Int
): Color {
    var segmentsColor = segmentColorStandard
    if (value != null) {
        // In the preview, 19.02737 gives index 3, so bar 3 is selected, bars 2 and 4 are deviated
        // and the rest are standard. A value of 101 gives index 20, so no bar is selected and only
        // bar 19 is deviated.
        val valueIndex = getSegmentIndex(totalSegments, value)    // valueIndex
        segmentsColor = if (valueIndex == index) {
            segmentColorSelected
        } else if (abs(valueIndex - index) == 1) {
            segmentColorDeviated
        } else { // if none of the above, just use default Color
            segmentColorStandard
        }
    }
    return segmentsColor
}

private fun getRotation(
    angleOffset: Float,
    totalSegments: Int,
    index: Int,
): Float {
    // This is the position angle minus 90 degrees. Index 0 turns by -89.5 degrees, upright on the
    // left side, and index 10 turns by 0.5 degrees, nearly flat at the top, so the long side
    // follows the tangent.
    return angleOffset + -90f + index * (180f / totalSegments)
}

@Preview
@Composable
fun Preview_SpeedometerComposable() {
    SkinlyTheme {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A comparisonValue of 0.0 gives ceil(0) - 1 = -1, which is held at 0, so bar 0 is
            // outlined.
            SpeedometerComposable(
                modifier = Modifier
                    .height(120.dp)
                    .width(240.dp),
                radius = 120,
                value = 19.02737,
                comparisonValue = 0.0,
                title = "Skinly"
            )
        }
    }
}
