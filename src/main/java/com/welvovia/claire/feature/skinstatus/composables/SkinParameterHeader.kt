/*
 * Renders a skin parameter header with the name and a section-coloured classification on the left
 * and a score string on the right. getValueText picks the score's format from the details'
 * sectionAverageEnabled flag.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.extensions.textColor
import com.welvovia.claire.feature.skinstatus.models.SkinParameterDetailsUI

/**
 * SpaceBetween pushes the text column and the score to opposite ends, and the caller's modifier is
 * extended with fillMaxWidth rather than replaced.
 */
@Composable
fun SkinParameterHeader(
    modifier: Modifier,
    skinParameterDetailsUI: SkinParameterDetailsUI,
    section: Kind,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    // weight(1f) gives the column all width left after the score text is measured, so long names
    // wrap instead of crowding out the score.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DefaultSemiBoldText(
            text = skinParameterDetailsUI.name,
            textSize = TextSize.LARGE.sp
        )
        DefaultSemiBoldText(
            text = skinParameterDetailsUI.classification,
            textSize = TextSize.SMALL.sp,
            color = section.textColor
        )
    }
    DefaultRegularText(
        text = getValueText(ui = skinParameterDetailsUI)
    )
}

/**
 * Only an explicit true selects the suffixed form, and false or null fall back to a score out of
 * 100, so numberValue 50 gives "50/100".
 */
@Composable
private fun getValueText(
    ui: SkinParameterDetailsUI,
): String = if (ui.sectionAverageEnabled == true) {
    "%d %s".format(
        ui.numberValue,
        stringResource(R.string.skin_card_history_skin_age_suffix)
    )
} else {
    "%d/100".format(ui.numberValue)
}

@Preview
@Composable
fun Preview_SkinParameterHeader() = SkinlyTheme {
    SkinParameterHeader(
        Modifier,
        SkinParameterDetailsUI("Skin parameter name", "Classification", null, 50),
        Kind.CARE
    )
}
