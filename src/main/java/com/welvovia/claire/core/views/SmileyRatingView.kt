/*
 * Draws a tappable mood rating cell, a smiley image stacked over a centered label, in one of two
 * visual styles. One overload tints a single drawable with an active or inactive color. The other
 * swaps between separate active and inactive drawables and can leave out the label. Both report
 * taps by passing their own id to the caller's callback and hold no selection state, so the caller
 * must recompose with a new isActive to move the highlight. A sample lambda and a preview entry
 * point lay out example rows for checking spacing and states.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.color_mood_state_text
import com.welvovia.claire.core.views.theme.color_quality_fairly_bad
import com.welvovia.claire.core.views.theme.color_quality_fairly_good
import com.welvovia.claire.core.views.theme.color_quality_okay
import com.welvovia.claire.core.views.theme.color_quality_very_bad
import com.welvovia.claire.core.views.theme.color_quality_very_good
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme

// Sample rows showing both smiley rating variants in their selected and unselected states.
internal val smileyRatingViewSamples: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This row uses the two-drawable overload, and only the first cell is active, so it shows
        // the active artwork next to inactive artwork. tintColorInactive is omitted, so it stays
        // null and no filter is applied. The translucent red background (alpha 0.2) makes the
        // row's bounds visible, so the SpaceBetween distribution can be checked by eye.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The argument names imageActiveResId and imageInactiveResId are what select the
            // two-drawable overload over the tinted one.
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley0_active,
                imageInactiveResId = R.drawable.ic_smiley0_inactive,
                textResId = R.string.mood_level_0,
                isActive = true,
                id = 0,
                onClick = {}
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley1_active,
                imageInactiveResId = R.drawable.ic_smiley1_inactive,
                textResId = R.string.mood_level_1,
                isActive = false,
                id = 1,
                onClick = {}
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley2_active,
                imageInactiveResId = R.drawable.ic_smiley2_inactive,
                textResId = R.string.mood_level_2,
                isActive = false,
                id = 2,
                onClick = {}
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley3_active,
                imageInactiveResId = R.drawable.ic_smiley3_inactive,
                textResId = R.string.mood_level_3,
                isActive = false,
                id = 3,
                onClick = {}
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley4_active,
                imageInactiveResId = R.drawable.ic_smiley4_inactive,
                textResId = R.string.mood_level_4,
                isActive = false,
                id = 4,
                onClick = {}
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.ic_smiley5_active,
                imageInactiveResId = R.drawable.ic_smiley5_inactive,
                textResId = R.string.mood_level_4,
                isActive = false,
                id = 5,
                onClick = {}
            )
        }
        // Every cell in this row is active, so each face is tinted with its own quality color and
        // labeled with the semibold text.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_0,
                colorActive = color_quality_very_bad,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_0,
                isActive = true,
                id = 0,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_1,
                colorActive = color_quality_fairly_bad,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_1,
                isActive = true,
                id = 1,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_2,
                colorActive = color_quality_okay,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_2,
                isActive = true,
                id = 2,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_3,
                colorActive = color_quality_fairly_good,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_3,
                isActive = true,
                id = 3,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_4,
                colorActive = color_quality_very_good,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_4,
                isActive = true,
                id = 4,
                onClick = {}
            )
        }
        // These are the same five cells as the row above but inactive, so every face takes the
        // shared color_mood_state_text tint and a regular-weight label, which lets both states be
        // compared column by column.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_0,
                colorActive = color_quality_very_bad,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_0,
                isActive = false,
                id = 0,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_1,
                colorActive = color_quality_fairly_bad,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_1,
                isActive = false,
                id = 1,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_2,
                colorActive = color_quality_okay,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_2,
                isActive = false,
                id = 2,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_3,
                colorActive = color_quality_fairly_good,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_3,
                isActive = false,
                id = 3,
                onClick = {}
            )
            SmileyRatingView(
                imageResId = R.drawable.ic_smiley_4,
                colorActive = color_quality_very_good,
                colorInactive = color_mood_state_text,
                textResId = R.string.mood_level_4,
                isActive = false,
                id = 4,
                onClick = {}
            )
        }
    }
}

/**
 * The caller owns the selection. Tapping only invokes onClick(id), so one shared callback can
 * serve a whole row and still tell which cell was hit, for example onClick(3) for the fourth face.
 * The cell's appearance changes only when the caller recomposes it with a different isActive.
 */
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
    // The click modifier sits on the whole column, so both the image and the label form the tap
    // target. The lambda captures the id passed in for this composition.
    Column(
        modifier = Modifier.noRippleClickable { onClick.invoke(id) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ColorFilter.tint defaults to BlendMode.SrcIn, which repaints every visible pixel of the
        // drawable in the chosen color and keeps its alpha. The drawable therefore works as a
        // single-color shape whatever its own colors are.
        Image(
            painter = painterResource(id = imageResId),
            colorFilter = ColorFilter.tint(
                if (isActive) colorActive else colorInactive
            ),
            contentDescription = "rating image",
        )
        // The selection state changes only the text composable used. The string and the centering
        // are the same in both branches.
        if (isActive) {
            DefaultSemiBoldText(
                text = stringResource(id = textResId),
                textAlign = TextAlign.Center
            )
        } else {
            DefaultRegularText(
                text = stringResource(id = textResId),
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Unlike the tinted overload, this one shows different artwork per state. The active drawable is
 * always drawn with its own colors. tintColorInactive has a default but comes before required
 * parameters, so a caller that leaves it out must pass the arguments after it by name.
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
        // A tint is applied only when the cell is inactive and a color was given. For example,
        // isActive = false with a null tint draws imageInactiveResId untouched, and isActive =
        // true ignores any tint.
        Image(
            painter = painterResource(
                id = if (isActive) imageActiveResId else imageInactiveResId
            ),
            colorFilter = if (!isActive && tintColorInactive != null) ColorFilter.tint(color = tintColorInactive) else null,
            contentDescription = "rating image",
        )
        // A null textResId renders the image alone. With only one child in the column, spacedBy
        // adds no gap, so the cell's height is just the image's.
        if(textResId !=null){
            if (isActive) {
                DefaultSemiBoldText(
                    text = stringResource(id = textResId),
                    textAlign = TextAlign.Center
                )
            } else {
                DefaultRegularText(
                    text = stringResource(id = textResId),
                    textAlign = TextAlign.Center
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
