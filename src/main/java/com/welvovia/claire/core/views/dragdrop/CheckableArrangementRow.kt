/*
 * Renders one row of a reorderable option list: a checkbox, an icon, a label, an info button shown
 * only for disabled options, and a rearrange handle, with a thin separator line below. The caller
 * owns all state. The row only reads index, isChecked, isEnabled and isLocked, and reports changes
 * through toggleCheck and onInfoButtonClick. The locked and enabled flags pick colors
 * independently, so a row can be locked, disabled, both or neither.
 */
package com.welvovia.claire.core.views.dragdrop

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.R
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing

/**
 * Composable function for draggable rows that have the checkbox for disabling functionality.
 * A locked row ignores checkbox toggles and hides its rearrange handle.
 * The order is always represented by index ascending. For example, the first item of a list has index of 0
 *
 * @param index - the order of the current checkbox
 * @param isChecked - is the current checkbox checked?
 * @param isEnabled - is the current checkbox enabled?
 * @param isLocked - is the current row locked? Can the row be moved via drag and drop?
 * @param iconRes - the icon that reflects the function
 * @param labelRes - the function label
 * @param toggleCheck - callback to be executed upon checking
 * @param onInfoButtonClick - callback to be executed upon clicking the info button on the disabled row
 */
@Composable
fun CheckableArrangementRow(index: Int,
                            isChecked: Boolean,
                            isEnabled: Boolean,
                            isLocked: Boolean,
                            @DrawableRes
                            iconRes: Int,
                            @StringRes labelRes: Int,
                            toggleCheck: (index: Int, isChecked: Boolean) -> Unit,
                            onInfoButtonClick: () -> Unit) {

    // The Column stacks the content row above its own separator, so rows placed one after another
    // are divided without extra dividers between them.
    Column(modifier = Modifier.fillMaxWidth()) {

        // The background is applied before the padding, so the color also fills the padded area.
        // Children are spaced by the medium size and centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color_background_color)
                .padding(
                    horizontal = MaterialTheme.sizing.large,
                    vertical = MaterialTheme.sizing.smallMedium
                ),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A locked row shows its checked fill in warm grey instead of the primary color. A
            // disabled row draws its check mark in the light separator color instead of white. For
            // example, a locked, enabled row gets a warm-grey box with a white mark.
            CustomCheckBox(
                checked = isChecked,
                enabled = isEnabled,
                onCheckedChange = { isChecked ->
                    if (!isLocked) {
                        // The reported index is the one passed in, so the caller must keep it
                        // matching the list order after moves. The new value is not stored here,
                        // so the box only changes once the caller passes a new isChecked.
                        toggleCheck(index, isChecked)
                    }
                },
                checkBoxSize = MaterialTheme.sizing.large,
                backgroundColorSelected = if (isLocked) color_warm_grey else color_colorPrimary,
                checkBoxCheckedIconColor = if(isEnabled) Color.White else color_separator_light,
            )
            // The icon is tinted warm grey if the row is locked or disabled, and keeps its own
            // colors only when it is unlocked and enabled. With no content description, the label
            // is the only text for the row.
            Image(
                modifier = Modifier.size(MaterialTheme.sizing.xLarge),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                colorFilter = if(isLocked || !isEnabled) ColorFilter.tint(color_warm_grey) else null
            )
            // weight(1f) gives the label all leftover width, which pushes the info button and the
            // handle to the row's end.
            DefaultRegularText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = labelRes),
                textSize = TextSize.LARGE.sp
            )
            // Whether the button shows depends only on isEnabled, not on isLocked.
            if (!isEnabled)
                OptionDisabledInfoButton(onInfoButtonClick)
            // The handle is made fully transparent rather than removed, so it keeps its space and
            // the label width stays the same for locked and unlocked rows.
            Icon(
                imageVector = Icons.Default.Menu, contentDescription = "Rearrange",
                tint = color_warm_grey,
                modifier = Modifier.alpha(if (isLocked) 0f else 1f)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color_separator_light)
        )
    }
}

@Composable
private fun OptionDisabledInfoButton(onClick: () -> Unit) {
    // A transparent container and a zero-width transparent border leave only the text visible,
    // while the outlined button's click handling is kept.
    OutlinedButton(
        onClick = { onClick() },
        colors = ButtonDefaults.outlinedButtonColors(Color.Transparent),
        border = BorderStroke(0.dp, Color.Transparent)
    ) {
        // Auto sizing is switched off for this label.
        DefaultRegularText(text = stringResource(id = R.string.option_disabled_button_label))
    }
}
