/*
 * Draws a clickable toggle with an icon stacked above a centred label. The drawable, tint and text
 * colour all follow the isActive flag of an ImageToggleViewUi. The view keeps no state of its own:
 * a tap only reports the item's id through onClick, so the caller must pass a new
 * ImageToggleViewUi with isActive flipped for the look to change.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.theme.color_shaving_state_inactive

@Composable
fun ImageToggleView(
    modifier: Modifier = Modifier,
    iconSize: Dp = 32.dp,
    textColorActive: Color = Color.White,
    textColorInactive: Color = Color.Gray,
    toggleViewUi: ImageToggleViewUi,
    onClick: (Int) -> Unit,
) {
    // Outer container
    Column(
        modifier = modifier.clickable { onClick(toggleViewUi.id) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        val imageResId = if (toggleViewUi.isActive) {
            toggleViewUi.imageActiveResId
        } else {
            toggleViewUi.imageInactiveResId
        }
        // Inactive icons draw their inactive drawable with a color_shaving_state_inactive tint on
        // top, while active icons keep their own colours. Because contentDescription is null,
        // screen readers get no text for the image itself.
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.Fit,
            colorFilter = if (!toggleViewUi.isActive) ColorFilter.tint(color_shaving_state_inactive) else null,
        )

        // The label colour follows the same isActive switch as the icon, using the caller's active
        // or inactive colour.
        DefaultRegularText(
            text = stringResource(id = toggleViewUi.stringResId),
            textAlign = TextAlign.Center,
            color = if (toggleViewUi.isActive) textColorActive else textColorInactive
        )
    }
}

@DefaultPreviews
@Composable
fun Preview_ToggleView() {
    val toggleViewUi = ImageToggleViewUi(
        id = 0,
        imageActiveResId = R.drawable.smiley_fairly_good,
        imageInactiveResId = R.drawable.ic_smiley3_inactive,
        isActive = false,
        stringResId = R.string.sleep_quality_good
    )
    val onClick: (Int) -> Unit = { print(it) }
    // The preview shows the inactive state, so both the inactive drawable and the tint apply, and
    // tapping only prints the id.
    ImageToggleView(
        iconSize = 32.dp,
        textColorActive = Color.Black,
        textColorInactive = Color.Gray,
        toggleViewUi = toggleViewUi,
        onClick = { onClick(toggleViewUi.id) }
    )
}
