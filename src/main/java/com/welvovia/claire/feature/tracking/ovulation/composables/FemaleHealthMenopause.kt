/*
 * Shows a menopause row made of a checkbox, a label and an info icon. The caller drives it
 * entirely: `checked` comes in and changes go out through `onCheckboxChecked`, so the row only
 * changes when the caller passes a new value. The info icon reuses FemaleHealthInfoButton and
 * passes the click callback straight through. A preview renders the checked state inside the app
 * theme.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.tracking.ovulation.R

@Composable
fun FemaleHealthMenopause(
    checked: Boolean,
    onCheckboxChecked: (Boolean) -> Unit,
    onMenopauseInfoButtonClick: () -> Unit
) {
    // The wide start padding indents the row, and spacedBy puts 10dp between each pair of the
    // three children.
    Row(
        modifier = Modifier.padding(
            start = 64.dp,
            top = 36.dp,
            end = 16.dp,
            bottom = 36.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomCheckBox(
            checked = checked,
            onCheckedChange = onCheckboxChecked
        )
        // The label style follows the state: semi-bold when checked, regular otherwise. Both
        // branches use weight(1f), so the text fills the leftover width.
        if (checked) {
            DefaultSemiBoldText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cycle_tracking_menopause)
            )
        } else {
            DefaultRegularText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cycle_tracking_menopause)
            )
        }
        // Because the text before it is weighted, this button always sits at the row's end.
        FemaleHealthInfoButton(onInfoButtonClick = onMenopauseInfoButtonClick)
    }
}

/**
 * Passing `checked = true` shows the semi-bold branch, and the no-op lambdas mean taps change
 * nothing.
 */
@Preview
@Composable
fun Preview_FemaleHealthMenopause() {
    SkinlyTheme {
        FemaleHealthMenopause(
            checked = true,
            onCheckboxChecked = {},
            onMenopauseInfoButtonClick = {}
        )
    }
}
