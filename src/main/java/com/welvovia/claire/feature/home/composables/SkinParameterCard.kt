/*
 * Renders one skin parameter as a clickable white card with three columns: an icon above the
 * numeric value and unit, the name above the classification, and a trend icon above a label from
 * the skin_params_more_label string resource. The parameter's section picks one color, shared by
 * the value, the unit and the classification, and its trend picks the trend drawable. A tap
 * anywhere on the card hands the parameter's id to the caller. A preview function wraps a sample
 * card in SkinlyTheme.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.android.ui.SkinParameterImageResourceMapper
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_graphite
import com.welvovia.claire.core.views.theme.color_section_aging
import com.welvovia.claire.core.views.theme.color_section_care
import com.welvovia.claire.core.views.theme.color_section_sensitivity
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.feature.home.R
import com.welvovia.claire.feature.home.models.SkinParameterUI

/**
 * The id type is Int?, so onClick may receive null; the card passes parameter.id on unchanged.
 */
@Composable
fun SkinParameterCard(
    parameter: SkinParameterUI,
    onClick: (parameterId: Int?) -> Unit
) {
    // Text color depends on the section the parameter belongs to
    fun getTextColorResId(ui: SkinParameterUI): Color = when (ui.section) {
        // This when is used as an expression and has no else branch, so it must cover every Kind;
        // adding a Kind means adding a branch here.
        Kind.CARE -> color_section_care
        Kind.AGING -> color_section_aging
        Kind.SENSITIVITY -> color_section_sensitivity
    }

    // Returns a drawable id for painterResource rather than a painter; NEUTRAL uses the plain
    // ic_trend drawable.
    fun getTrendIconResId(trend: Trend): Int = when (trend) {
        Trend.NEGATIVE -> R.drawable.ic_trend_negative
        Trend.NEUTRAL -> R.drawable.ic_trend
        Trend.POSITIVE -> R.drawable.ic_trend_positive
    }

    // defaultMinSize comes before padding, so the 20dp horizontal padding on each side is inside
    // the 200dp minimum, leaving at least 160dp of visible card. Because padding comes before
    // clickable, that margin does not respond to taps.
    Card(
        modifier = Modifier
            .defaultMinSize(minWidth = 200.dp, minHeight = 104.dp)
            .padding(horizontal = 20.dp)
            .clickable { onClick(parameter.id) },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 8.dp
    ) {
        // The outer columns are fixed at 40dp, with two 20dp gaps and 10dp padding on each side.
        // At the 160dp minimum, the weighted middle column gets 160 − 20 − 80 − 40 = 20dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon + value + unit
            Column(modifier = Modifier.width(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The mapper turns parameter.iconId into the drawable shown here.
                Image(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(SkinParameterImageResourceMapper.getIconResource(parameter.iconId)),
                    contentDescription = "iconId"
                )
                // The value is shown through toString, and getTextColorResId runs again for each
                // text that uses it.
                DefaultRegularText(text = parameter.numberValue.toString(), textSize = TextSize.XXL.sp, color = getTextColorResId(parameter))
                DefaultRegularText(text = parameter.unitTranslated, color = getTextColorResId(parameter))
            }

            // Name + classification
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The name keeps the default text color, so only the value, the unit and the
                // classification follow the section color.
                DefaultSemiBoldText(text = parameter.nameTranslated)
                DefaultRegularText(text = parameter.classificationTranslated, color = getTextColorResId(parameter))
            }

            // Trend icon + more label
            Column(modifier = Modifier.width(40.dp), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.End) {
                // The tint paints every trend drawable the same warm grey, so only the drawable's
                // shape shows which way the trend goes.
                Icon(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(getTrendIconResId(parameter.trend)),
                    contentDescription = "iconId",
                    tint = color_warm_grey,
                )
                // The fixed 40dp spacer sets the gap between the trend icon and the label.
                Spacer(modifier = Modifier.height(40.dp))
                DefaultSemiBoldText(text = stringResource(R.string.skin_params_more_label), color = color_graphite)
            }
        }
    }
}

@Composable
fun Preview_SkinParameterCard() {
    SkinlyTheme {
        // The constructor arguments are positional and must follow SkinParameterUI's parameter
        // order. Trend.NEUTRAL selects ic_trend and Kind.CARE selects color_section_care, and the
        // empty onClick means taps do nothing.
        SkinParameterCard(
            parameter = SkinParameterUI(
                18,
                "skin_age",
                10,
                false,
                false,
                "Classification",
                Trend.NEUTRAL,
                null,
                "Description translated",
                47,
                "Unit translated",
                "Name translated",
                true,
                Kind.CARE,
            ),
            onClick = { })
    }
}
