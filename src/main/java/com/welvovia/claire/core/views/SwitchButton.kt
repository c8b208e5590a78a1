/*
 * Draws a switch as an image that shows the on or off drawable for isOn.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun SwitchButton(isOn: Boolean, onClick: () -> Unit) {
    Box {
        // Tapping only calls onClick, so the caller must flip isOn for the image to change.
        Image(
            painter = painterResource(if (isOn) R.drawable.ic_switch_on else R.drawable.ic_switch_off),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
