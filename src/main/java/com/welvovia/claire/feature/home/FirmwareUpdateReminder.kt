/*
 * One composable draws the home reminder as a rounded, full-width card holding a single semibold
 * line taken from the string resources. The caller chooses what a tap does.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultSemiBoldText

/**
 * Home card telling that a firmware update is available; a tap calls onClick.
 */
@Composable
fun FirmwareUpdateReminder(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The order of modifiers matters here. Padding comes after fillMaxWidth and before clickable,
    // so the 20dp and 10dp margins lie outside the clickable area, and a tap in that margin does
    // not call onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(16.dp),
            text = stringResource(id = R.string.firmware_update_available_title),
        )
    }
}
