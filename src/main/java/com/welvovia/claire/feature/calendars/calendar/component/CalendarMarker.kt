/*
 * Draws a tappable marker bubble: a coloured rounded box with white semi-bold text, topped by a
 * small triangular arrow that points up. The outer column stores its own measured pixel size. The
 * arrow strip above the bubble takes that width, so the triangle can sit at the bubble's left
 * edge, centre or right edge. A click anywhere on the column calls onClick without a ripple.
 */
package com.welvovia.claire.feature.calendars.calendar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.calendars.R

@Composable
fun CalendarMarker(
    modifier: Modifier = Modifier,
    color: Color = color_darkish_blue,
    text: String,
    onClick: () -> Unit,
    arrow: PositionMarkerArrow = PositionMarkerArrow.CENTER
) {
    // Arrow geometry in layout pixels: the triangle's base spans 2 * arrowHeight, and its tip sits
    // arrowHeight to the left of leftX.
    val arrowHeight = 20f
    // Starts at zero, so the arrow strip has no width in the first frame; onSizeChanged then
    // stores the real size and triggers recomposition.
    var size: IntSize by remember { mutableStateOf(IntSize.Zero) }
    // Triangular arrow whose horizontal placement depends on the arrow position
    val shape = GenericShape { shapeSize, _ ->
        val leftX = when (arrow) {
            // For a width of 200: LEFT gives a base of 0..40 with the tip at 20, CENTER a base of
            // 80..120 with the tip at 100, and RIGHT a base of 160..200 with the tip at 180.
            PositionMarkerArrow.LEFT -> arrowHeight * 2
            PositionMarkerArrow.CENTER -> (shapeSize.width + arrowHeight * 2) / 2
            PositionMarkerArrow.RIGHT -> shapeSize.width
        }
        val rightX = leftX - arrowHeight
        val bottomX = leftX - 2 * arrowHeight
        // The base runs along the bottom edge and the tip reaches y = 0, so the arrow points away
        // from the bubble below it.
        moveTo(leftX, shapeSize.height)
        lineTo(rightX, 0f)
        lineTo(bottomX, shapeSize.height)
    }
    Column(
        modifier = modifier
            .onSizeChanged { size = it }
            .noRippleClickable {
                onClick()
            },
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
        horizontalAlignment = Alignment.Start
    ) {
        // The strip matches the column's measured width, so the shape's width is the bubble's
        // width.
        Box(
            modifier = Modifier
                .size(
                    width = size.width.pxToDp(),
                    height = MaterialTheme.sizing.small
                )
                .clip(shape)
                .background(color)
        )

        Column(
            modifier = Modifier
                .background(
                    color,
                    shape = RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium),
                )
                .padding(MaterialTheme.sizing.small),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xSmall),
            horizontalAlignment = Alignment.Start
        ) {
            DefaultSemiBoldText(
                text = text,
                color = Color.White
            )
        }
    }
}

@Preview("CalendarMarker", device = Devices.DEFAULT, showBackground = true, widthDp = 400)
@Composable
fun Preview_CalendarMarker() {
    // The preview fills the string resource with two integer arguments.
    CalendarMarker(
        text = stringResource(id = R.string.calendar_marker_steps_goals).format(10, 100),
        onClick = {},
        arrow = PositionMarkerArrow.CENTER
    )
}
