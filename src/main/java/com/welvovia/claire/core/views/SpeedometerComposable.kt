/*
 * Draws a semicircular gauge of twenty small rounded bars on a Canvas and overlays the title text
 * below its centre. Each bar's colour comes from a 0–100 value: the matching bar gets activeColor
 * and its neighbours get nearColor. A bar can also be outlined for indicatorValue, and a trend
 * icon can be drawn outside the arc. Layout is derived from segments, which serves as the bar
 * circle's radius. For each bar, the offset helpers give a point on that circle and getRotation
 * gives its angle. The colour, outline and icon placement all map a value to a bar index through
 * getSegmentIndex.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SpeedometerComposable(
    modifier: Modifier = Modifier,
    segments: Int,
    value: Double?,
    indicatorValue: Double?,
    title: String,
    baseColor: Color = Color.White,
    activeColor: Color = Color.Red,
    nearColor: Color = Color.Yellow,
    indicator: TrendIndicator? = null,
) {
    val hasIndicator = indicator != null && indicator != TrendIndicator.NEUTRAL
    // Adds 50 units around the gauge so the icon ring, drawn at radius segments + iconPadding,
    // fits inside the canvas.
    val iconPadding = if (hasIndicator) 50 else 0

    // The white arc is concentric with the bars but 48 smaller in radius. Its centre is arcOffset
    // + arcSize / 2 = 48 + iconPadding + segments - 48 = segments + iconPadding, the same centre
    // the bars use.
    val arcSize = (segments * 2) - 96
    val arcOffset = 1.5 * 32 + iconPadding

    Box(modifier = modifier
        .background(Color.Transparent),
        contentAlignment = Alignment.Center) {

        // painterResource is composable, so it is resolved here rather than inside the draw
        // lambda. NEGATIVE picks the negative icon and every other value, null and NEUTRAL
        // included, picks the positive one, which is drawn only when hasIndicator is true.
        val indicatorState =
            painterResource(
                if (indicator != TrendIndicator.NEGATIVE) {
                    R.drawable.ic_speedometer_trend_positive
                } else {
                    R.drawable.ic_speedometer_trend_negative
                }
            )

        // The canvas is the full diameter plus padding on both sides wide, but only radius plus
        // padding tall, because just the upper half circle is drawn.
        Canvas(
            modifier = Modifier.size(
                width = (segments * 2 + iconPadding * 2).pxToDp(),
                height = (segments + iconPadding).pxToDp()
            ),
            onDraw = {
                drawArc(
                    color = Color.White,
                    startAngle = -180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = Offset(arcOffset.toFloat(), arcOffset.toFloat()),
                    size = Size(arcSize.toFloat(), arcSize.toFloat())
                )

                val noOfSegments = 20

                // Each segment is placed on the half circle and turned to face its centre
                for (i in 0 until noOfSegments) {
                    // The circle centre is (segments, segments) before padding. For i = 0 the
                    // angle is 179.5°, so x is about 0 and y is about segments, the left end of
                    // the arc.
                    val x = segments + getOffsetX(0.5f, noOfSegments, segments, i)
                    val y = segments + getOffsetY(0.5f, noOfSegments, segments, i)
                    // The canvas is translated first and then rotated about Offset.Zero, so each
                    // bar turns around its own anchor point on the circle rather than around the
                    // canvas origin.
                    withTransform({
                        translate(x + iconPadding, y + iconPadding)
                    }, {
                        withTransform({
                            rotate(
                                degrees = getRotation(0.5f, noOfSegments, i),
                                pivot = Offset.Zero
                            )
                        }) {
                            // Bar size scales with the radius. For segments = 70, width is 0.7,
                            // giving a 8.4 by 4.2 rect with corner radius 2.1, so its short ends
                            // are fully rounded.
                            val width = segments / 100f
                            val height = width * 12
                            val cornerRadiusDiff = width * 6

                            val color =
                                getSpeedometerSegmentColor(
                                    value,
                                    baseColor,
                                    activeColor,
                                    nearColor,
                                    noOfSegments,
                                    i
                                )

                            drawRoundRect(
                                color = color,
                                topLeft = Offset.Zero,
                                size = Size(width = height, height = cornerRadiusDiff),
                                cornerRadius = CornerRadius(x = width) * 3f
                            )
                            // The outline is stroked over the filled bar with the same geometry,
                            // so it frames the bar exactly.
                            if (isOutlined(noOfSegments, indicatorValue, i)) {
                                drawRoundRect(
                                    color = color_peacock_blue,
                                    topLeft = Offset.Zero,
                                    size = Size(width = height, height = cornerRadiusDiff),
                                    cornerRadius = CornerRadius(x = width) * 3f,
                                    style = Stroke(width = 2.dp.toPx())
                                )
                            }
                        }
                    })
                }
                // The trend icon sits outside the arc, next to the active segment
                if (hasIndicator) {
                    // With a null value this resolves to index 0, so the icon sits beside the
                    // first bar.
                    val index =
                        getSegmentIndex(noOfSegments, value)
                    val x = segments + getOffsetXIndicator(0.5f, noOfSegments, segments, iconPadding, index)
                    val y = segments + getOffsetYIndicator(0.5f, noOfSegments, segments, iconPadding, index)
                    withTransform({
                        translate(x + iconPadding, y + iconPadding)
                    }, {
                        withTransform({
                            rotate(
                                degrees = getRotation(0.5f, noOfSegments, index),
                                pivot = Offset.Zero
                            )
                        }) {
                            with(indicatorState) {
                                draw(
                                    size =
                                    Size(16.dp.toPx(), 16.dp.toPx())
                                )
                            }
                        }
                    })
                }
            }
        )

        // The title is pushed down from the Box centre by the theme's xLarge size.
        DefaultSemiBoldText(
            modifier = Modifier.offset(y = MaterialTheme.sizing.xLarge),
            text = title,
            textSize = TextSize.LARGE.sp
        )
    }
}

private fun getSpeedometerSegmentColor(
    value: Double?,
    color: Color,
    activColor: Color,
    nearColor: Color,
    noOfSegments: Int,
    i: Int
): Color {
    // A null value leaves every bar in the base colour.
    if (value == null) return color
    val index =
        getSegmentIndex(noOfSegments, value)
    // With value 30 the index is 5, so bar 5 is active and bars 4 and 6 are near.
    return when {
        index == i -> activColor
        abs(index - i) == 1 -> nearColor
        else -> color
    }
}

private fun getSegmentIndex(
    noOfSegments: Int,
    value: Double?
): Int {
    if (value == null) return 0
    val intervalSize = 100.0 / noOfSegments
    // Each bar covers a 5-point band when there are 20 bars. Value 30 gives ceil(6) - 1 = 5, value
    // 31 gives 6, and 100 gives 19. Value 0 is held at bar 0. Values above 100 give indices past
    // the last bar.
    val index = (ceil(value / intervalSize).toInt() - 1).coerceAtLeast(0)
    return index
}

private fun isOutlined(
    noOfSegments: Int,
    value: Double?,
    i: Int
):Boolean {
    // Without an indicatorValue no bar is outlined.
    if (value == null) return false
    val index =  getSegmentIndex(
        noOfSegments,
        value
    )
    return index == i
}

/**
 * Rotation advances by the same 9° per bar as the position angle. It starts at -89.5° for bar 0
 * and reaches 0.5° for bar 10 at the top.
 */
private fun getRotation(offset: Float, noOfSegments: Int, i: Int) = offset + -90f + (i * (180f / noOfSegments))

private fun getOffsetX(
    offset: Float,
    noOfSegments: Int,
    segments: Int,
    i: Int
): Float {
    // The angle runs from 179.5° for bar 0 down to 8.5° for bar 19, sweeping from the left end
    // over the top toward the right.
    val rad = 180f - (offset + (i * (180f / noOfSegments)))
    return (segments * cos(rad * PI / 180f)).toFloat()
}

private fun getOffsetY(
    offset: Float,
    noOfSegments: Int,
    segments: Int,
    i: Int
): Float {
    val rad = 180f - (offset + (i * (180f / noOfSegments)))
    // The sine is negated because canvas y grows downward, so a point higher on the arc gets a
    // smaller y.
    return (-segments * sin(rad * PI / 180f)).toFloat()
}

private fun getOffsetXIndicator(
    offset: Float,
    noOfSegments: Int,
    segments: Int,
    iconPadding: Int,
    i: Int
): Float {
    // This uses the same angle as the bar, but the radius is extended by iconPadding so the icon
    // lies outside the bars.
    val rad = 180f - (offset + (i * (180f / noOfSegments)))
    return ((segments + iconPadding) * cos(rad * PI / 180f)).toFloat()
}

private fun getOffsetYIndicator(
    offset: Float,
    noOfSegments: Int,
    segments: Int,
    iconPadding: Int,
    i: Int
): Float {
    val rad = 180f - (offset + (i * (180f / noOfSegments)))
    return (-(segments  + iconPadding) * sin(rad * PI / 180f)).toFloat()
}

@Preview
@Composable
fun Preview_SpeedometerComposable() {
    SkinlyTheme {
        // Here value 30 makes bar 5 active, and indicatorValue 40 outlines bar 7.
        SpeedometerComposable(
            segments = 70,
            value = 30.0,
            indicatorValue = 40.0,
            title = "Skin Age",
            indicator = TrendIndicator.POSITIVE
        )
    }
}
