/*
 * Renders one skin parameter as a clickable white card with an icon, a value and unit on the left,
 * the translated name and classification beside them, and a trend arrow with a "more" label laid
 * over the top-right. The parameter's section picks one accent color, used for the value, unit and
 * classification, and its trend picks the arrow drawable. Both are resolved before layout starts.
 * A Box stacks the main Row and the right-hand overlay Column in the same space. The preview wraps
 * a sample state in the app theme.
 */
package com.welvovia.claire.core.skinstatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.ElevatedCard
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_graphite
import com.welvovia.claire.core.views.theme.color_section_aging
import com.welvovia.claire.core.views.theme.color_section_care
import com.welvovia.claire.core.views.theme.color_section_sensitivity
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.Trend

/**
 * Clicks report only parameter.id to the caller, not the whole state. The card has a fixed 200dp
 * width and grows taller than 104dp only when its content needs it.
 */
@Composable
fun SkinParameterCard(
    modifier: Modifier = Modifier,
    parameter: SkinParameterCardState,
    onClick: (id: Int) -> Unit,
) {
    // Used as an expression, so the when must cover every Kind, and a new Kind value will not
    // compile until it gets a color here.
    val sectionColor = when (parameter.section) {
        Kind.CARE -> color_section_care
        Kind.AGING -> color_section_aging
        Kind.SENSITIVITY -> color_section_sensitivity
    }
    // Resolved even for NEUTRAL, although the neutral arrow is never shown further down.
    val trendImage = when (parameter.trend) {
        Trend.NEGATIVE -> R.drawable.ic_trend_negative
        Trend.NEUTRAL -> R.drawable.ic_trend
        Trend.POSITIVE -> R.drawable.ic_trend_positive
    }

    ElevatedCard(
        modifier = modifier
            .defaultMinSize(minHeight = 104.dp)
            .width(200.dp),
        onClick = { parameter.id?.let(onClick) },
        containerColor = Color.White
    ) {
        // Both children start at the top-left, so the overlay Column is drawn over the Row rather
        // than after it.
        Box(contentAlignment = Alignment.TopStart) {
            // IntrinsicSize.Max sizes the row to its tallest child. This gives the left column's
            // fillMaxHeight a bounded height, which its weighted spacer needs in order to push the
            // number down.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(MaterialTheme.sizing.small),
                horizontalArrangement = Arrangement.spacedBy(
                    MaterialTheme.sizing.smallMedium
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = SkinParameterImageResourceMapper.getIconResource(parameter.iconId)),
                        contentDescription = "iconId",
                        modifier = Modifier.size(40.dp)
                    )
                    // Placeholder to align number at same level
                    Spacer(modifier = Modifier.weight(1f))
                    // The number is shown as plain toString output, so 47 renders as "47" with no
                    // grouping or units.
                    DefaultRegularText(
                        text = parameter.numberValue.toString(),
                        textSize = TextSize.XXL.sp,
                        color = sectionColor
                    )
                    DefaultSemiBoldText(
                        text = parameter.unitTranslated,
                        textSize = TextSize.MEDIUM.sp,
                        color = sectionColor
                    )
                }

                // Takes whatever width is left after the icon column and the smallMedium spacing.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xSmall),
                    horizontalAlignment = Alignment.Start
                ) {
                    DefaultSemiBoldText(
                        text = parameter.nameTranslated,
                        textSize = TextSize.MEDIUM.sp
                    )
                    DefaultSemiBoldText(
                        text = parameter.classificationTranslated,
                        textSize = TextSize.MEDIUM.sp,
                        color = sectionColor
                    )
                }
            } // End of Row
            // Spans the full card width with only horizontal padding, so its content sits at the
            // right edge. When the arrow is shown, the height is split 1 : 2.5 : 1 between arrow,
            // spacer and label. For example, 90dp gives 20dp, 50dp and 20dp, which keeps the label
            // near the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = MaterialTheme.sizing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // A neutral trend shows no arrow at all.
                Visibility(parameter.trend != Trend.NEUTRAL) {
                    Icon(
                        painter = painterResource(id = trendImage),
                        contentDescription = "iconId",
                        modifier = Modifier
                            .size(40.dp)
                            .weight(1f),
                        tint = color_warm_grey
                    )
                }
                // The largest weight, so this gap absorbs most of the height between the arrow and
                // the label.
                Spacer(modifier = Modifier.weight(2.5f))
                DefaultSemiBoldText(
                    text = stringResource(id = R.string.skin_params_more_label),
                    color = color_graphite,
                    modifier = Modifier.weight(1f)
                )
            }
        } // End of Box
    } // End of ElevatedCard
}

@Preview(showBackground = true)
@Composable
fun Preview_SkinParameterCard() {
    // The arguments are positional, so their order must match the SkinParameterCardState
    // constructor exactly. Kind.CARE selects the care color and Trend.NEGATIVE makes the arrow
    // visible.
    val param = SkinParameterCardState(
        18, "skin_age", 10, false, false,
        "Classification", Trend.NEGATIVE, null, "Description translated", 47, "Years",
        "Name translated", true, Kind.CARE
    )
    SkinlyTheme {
        // The empty click lambda lets the preview render without any navigation.
        SkinParameterCard(
            parameter = param,
            onClick = { },
        )
    }
}
