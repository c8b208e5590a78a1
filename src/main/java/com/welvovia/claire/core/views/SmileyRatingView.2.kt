package com.welvovia.claire.core.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun SmileyRatingView(
    @DrawableRes imageResId: Int,
    colorActive: Color,
    colorInactive: Color,
    @StringRes textResId: Int,
    isActive: Boolean,
    id: Int,
    onClick: (Int) -> Unit
) {
    // The click passes back this view's id, so one handler can serve a whole row of smileys and
    // tell which one was tapped.
    Column(
        modifier = Modifier.noRippleClickable { onClick.invoke(id) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both states use the same drawable. Only the tint shows which one is selected.
        Image(
            painter = painterResource(id = imageResId),
            colorFilter = ColorFilter.tint(
                if (isActive) colorActive else colorInactive
            ),
            contentDescription = "rating image",
        )
        // Besides the tint, the selected state shows its label in semibold.
        if (isActive) {
            DefaultSemiBoldText(
                text = stringResource(id = textResId),
                alignment = TextAlign.Center
            )
        } else {
            DefaultRegularText(
                text = stringResource(id = textResId),
                alignment = TextAlign.Center
            )
        }
    }
}


/**
 * This variant swaps between two drawables instead of tinting one. A null textResId shows the
 * image with no label.
 */
@Composable
fun SmileyRatingView(
    @DrawableRes imageActiveResId: Int,
    @DrawableRes imageInactiveResId: Int,
    tintColorInactive: Color? = null,
    @StringRes textResId: Int?,
    isActive: Boolean,
    id: Int,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier.noRippleClickable { onClick.invoke(id) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint applies only to the inactive image, and only when a color is given; the active
        // drawable keeps its own colors.
        Image(
            painter = painterResource(
                id = if (isActive) imageActiveResId else imageInactiveResId
            ),
            colorFilter = if (!isActive && tintColorInactive != null) ColorFilter.tint(color = tintColorInactive) else null,
            contentDescription = "rating image",
        )
        // With no text resource, the column holds just the image, so the 4.dp spacing never
        // appears.
        if(textResId !=null){
            if (isActive) {
                DefaultSemiBoldText(
                    text = stringResource(id = textResId),
                    alignment = TextAlign.Center
                )
            } else {
                DefaultRegularText(
                    text = stringResource(id = textResId),
                    alignment = TextAlign.Center
                )
            }
        }
    }

}

@Composable
@Preview(showSystemUi = true)
fun Preview_SmileyRatingView() {
    SkinlyTheme {
    }
}
