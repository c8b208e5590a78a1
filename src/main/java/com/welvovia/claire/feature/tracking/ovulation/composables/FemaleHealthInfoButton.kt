/*
 * Draws a tappable info icon and passes each click straight to the caller's callback. It holds no
 * state of its own.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.feature.tracking.ovulation.R

@Composable
fun FemaleHealthInfoButton(
    onInfoButtonClick: () -> Unit
) {
    // A zero-width transparent border and a transparent container leave only the icon visible. The
    // button still handles clicks like an OutlinedButton.
    OutlinedButton(
        border = BorderStroke(
            width = 0.dp,
            color = Color.Transparent
        ),
        onClick = onInfoButtonClick,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent
        ),
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_info_white_24dp),
                contentDescription = null
            )
        }
    )
}
