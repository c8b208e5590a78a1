/*
 * Draws one tappable survey row for a single tracking type, with its image, title and a trailing
 * chevron, inside a box whose look depends on isTrackingCompleted. A completed entry gets a filled
 * white rounded background with dark text and chevron, while an open one gets a dashed light-blue
 * outline with white text and a light-blue chevron. Tapping anywhere on the row hands the entry's
 * TrackingType to onClick, so the caller decides what happens next. Two previews render each state
 * inside SkinlyTheme.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.dashedBorder
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.light_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.calendardaysurvey.CalendarTrackingType

@Composable
fun CalendarSurveyTrackingType(
    trackingType: CalendarTrackingType,
    onClick: (TrackingType) -> Unit,
) {
    val painter = painterResource(id = trackingType.imageResId)

    // The two then() calls are mutually exclusive on isTrackingCompleted, so exactly one of the
    // filled background or the dashed border is applied. The empty Modifier branch leaves the
    // chain unchanged. The click handler sits on the outer Box, so the whole row, padding
    // included, responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (trackingType.isTrackingCompleted) {
                    // Uses the same roundedCornersMedium radius as the dashed border, so both
                    // states keep an identical outline shape.
                    Modifier.background(
                        color = Color.White,
                        shape = RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium),
                    )
                } else {
                    Modifier
                }
            )
            .then(
                if (!trackingType.isTrackingCompleted) {
                    // Open entries draw no background of their own, only this 1.dp dashed outline.
                    Modifier.dashedBorder(
                        width = 1.dp,
                        color = light_blue,
                        cornerRadius = MaterialTheme.sizing.roundedCornersMedium,
                    )
                } else {
                    Modifier
                }
            )
            .noRippleClickable { onClick(trackingType.trackingType) },
        contentAlignment = Alignment.Center,
    ) {
        // Uses fillMaxWidth with large vertical and medium horizontal padding, which sets the
        // row's height and touch area. spacedBy(small) puts equal gaps between the image, the
        // title column and the chevron.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = MaterialTheme.sizing.large,
                    horizontal = MaterialTheme.sizing.medium
                ),
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // read only the title.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            // weight(1f) gives the title all the width left over by the fixed 40.dp image and the
            // chevron, keeping the chevron pinned to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On an open row, white text shows over whatever surface lies behind the row. On a
                // completed row, greyish brown contrasts with the white fill.
                DefaultSemiBoldText(
                    text = stringResource(trackingType.titleResId),
                    color = if (trackingType.isTrackingCompleted) color_greyish_brown else Color.White,
                    textSize = TextSize.LARGE.sp
                )
            }
            val chevron = painterResource(id = R.drawable.ic_chevron_right)
            // The tint follows the same completion switch as the border and the text, so all three
            // always change state together.
            Icon(
                painter = chevron,
                contentDescription = null,
                tint = if (trackingType.isTrackingCompleted) {
                    color_darkish_blue
                } else {
                    light_blue
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_CalendarSurveyTrackingType() {

    // Shows the open state, with a dashed outline and white text, for NUTRITION.
    val trackingTypeNotCompleted = CalendarTrackingType(
        trackingType = TrackingType.NUTRITION,
        titleResId = R.string.nutrition_tracking_section_label,
        subtitle = UiText.StringResource(R.string.home_nutrition_tracking_subtitle),
        isTrackingCompleted = false,
    )

    // Wraps the row in SkinlyTheme so that its MaterialTheme.sizing and color lookups resolve
    // against the app theme in the preview.
    SkinlyTheme {
        CalendarSurveyTrackingType(
            trackingType = trackingTypeNotCompleted,
            onClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_CalendarSurveyTrackingType_Completed() {

    // Shows the completed state, with a white fill and dark text, for PRODUCT_USAGE.
    val trackingTypeCompleted = CalendarTrackingType(
        trackingType = TrackingType.PRODUCT_USAGE,
        titleResId = R.string.product_usage_tracking_section_label,
        subtitle = UiText.StringResource(R.string.home_product_usage_tracking_subtitle),
        isTrackingCompleted = true,
    )

    SkinlyTheme {
        CalendarSurveyTrackingType(
            trackingType = trackingTypeCompleted,
            onClick = {},
        )
    }
}
