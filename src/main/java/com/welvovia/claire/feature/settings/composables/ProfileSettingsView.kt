/*
 * Draws one row of a profile settings list: a separator line, then a 64dp tappable row with an
 * icon, a label and a trailing chevron. A second separator follows only when the row is flagged as
 * last, so stacked rows share lines rather than doubling them.
 */
package com.welvovia.claire.feature.settings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.feature.settings.models.ProfileSettingsItem

/**
 * With a line above every row and below only the last, three rows draw four separators: top, two
 * between, and bottom.
 */
@Composable
fun ProfileSettingsView(settingsItem: ProfileSettingsItem, isLastItem: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color_separator_light)
        )
        // Because clickable comes before padding, the tap target includes the 24dp horizontal
        // padding, and each tap calls the item's action.
        Row(
            modifier = Modifier
                .height(64.dp)
                .clickable { settingsItem.action() }
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The null content description marks the icon as decorative, so accessibility services
            // read only the label.
            Image(
                painterResource(settingsItem.iconResId),
                null,
                modifier = Modifier.size(32.dp)
            )
            // The weight takes whatever width the icon, chevron and 24dp gaps leave, which pushes
            // the chevron to the end.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                DefaultSemiBoldText(text = stringResource(settingsItem.labelResId), textSize = TextSize.LARGE.sp)
            }
            Image(painterResource(id = R.drawable.ic_chevron_right), null)
        }
        // Closes the list with a bottom line; earlier rows rely on the next row's top separator.
        if (isLastItem) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color_separator_light)
            )
        }
    }
}

@Preview
@Composable
fun Preview_ProfileSettingsView() {
    // The action is an empty lambda, so tapping does nothing here, and isLastItem keeps its false
    // default, so only the top line shows.
    val item =
        ProfileSettingsItem(R.drawable.profile_item_settings, R.string.settings_title) {
        }
    SkinlyTheme {
        ProfileSettingsView(item)
    }
}
