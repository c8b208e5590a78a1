/*
 * Draws a home-screen card for one user feature whose look depends on whether its
 * FeatureButtonState is Locked or Unlocked. FeatureButton reads the state and hands each decision
 * to a private helper. getTitleResId and getSubtitle pick the text, and getSubtitle passes
 * unlocked states on to getUnlockedSubtitle. getTextColor and getTintColor pick the colours, and
 * getCircularProgress turns measurement counts into a ring fraction. Two previews build sample
 * states for the locked and unlocked looks.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.android.extensions.hoursToSeconds
import com.welvovia.claire.core.android.extensions.secondsToDigitalClock
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_card_disabled_background
import com.welvovia.claire.core.views.theme.color_feature_allergy_tracking
import com.welvovia.claire.core.views.theme.color_feature_cycle_tracking
import com.welvovia.claire.core.views.theme.color_feature_dermatitis_tracking
import com.welvovia.claire.core.views.theme.color_feature_measurement
import com.welvovia.claire.core.views.theme.color_feature_mood_tracking
import com.welvovia.claire.core.views.theme.color_feature_nutrition_tracking
import com.welvovia.claire.core.views.theme.color_feature_product_usage_tracking
import com.welvovia.claire.core.views.theme.color_feature_sleep_tracking
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.feature.home.FeatureButtonState
import com.welvovia.claire.feature.home.R

import java.time.LocalDate

@Composable
fun FeatureButton(
    modifier: Modifier = Modifier,
    state: FeatureButtonState,
    onClick: () -> Unit,
) {

    // The caller's modifier is applied first, then full width and a 76dp minimum height. Only an
    // Unlocked state adds the click handler, so taps on any other state do nothing.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 76.dp)
            .then(
                if (state is FeatureButtonState.Unlocked) {
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                }
            ),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (state is FeatureButtonState.Locked) {
            color_card_disabled_background
        } else {
            Color.White
        },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all width left after the 32dp trailing icon, so
            // long titles push against the icon instead of shrinking it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // Feature types without a title resource get a null id, which becomes an empty
                // title through orEmpty rather than failing resource lookup.
                DefaultSemiBoldText(
                    text = getTitleResId(state)?.let { stringResource(it) }.orEmpty(),
                    color = getTextColor(state),
                    textSize = TextSize.LARGE.sp
                )

                DefaultRegularText(
                    color = getTextColor(state),
                    text = getSubtitle(state),
                    textSize = TextSize.MEDIUM.sp
                )

            }

            when {

                // The branches are checked top to bottom and only the first match draws, so at
                // most one trailing element appears and a state matching none leaves the slot
                // empty.
                state is FeatureButtonState.Locked -> {
                    CircularProgressIndicator(
                        progress = getCircularProgress(
                            requiredMeasurements = state.measurementsRequired,
                            remainingMeasurements = state.measurementsRemaining
                        ),
                        modifier = Modifier.size(32.dp),
                        color = color_warm_grey,
                        strokeWidth = 2.dp
                    )
                }

                state is FeatureButtonState.Unlocked -> {
                    // The add icon is tinted per feature type through getTintColor.
                    Image(
                        painter = painterResource(R.drawable.ic_feature_button_add),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        colorFilter = ColorFilter.tint(getTintColor(state))
                    )
                }

                // This branch is reached only by a state that is neither Locked nor Unlocked and
                // whose isCompleted is true.
                state.isCompleted -> {
                    Image(
                        painter = painterResource(R.drawable.ic_feature_button_completed),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }

            }

        }

    }

}

private fun getTitleResId(state: FeatureButtonState): Int? {
    // For OVULATION the title changes with hasOvulationSettings: the tracking label once settings
    // exist, otherwise the configure label.
    return when (state.feature.featureType) {
        FeatureType.PRODUCT_USAGE -> R.string.home_product_usage_tracking_button
        FeatureType.NUTRITION -> R.string.home_nutrition_tracking_button
        FeatureType.OVULATION -> {
            if (state.hasOvulationSettings) {
                R.string.home_cycle_tracking_button
            } else {
                R.string.home_cycle_tracking_configure_button
            }
        }
        FeatureType.DAYSY_TRACKING -> R.string.home_daysy_tracking_button
        FeatureType.SLEEP_TRACKING -> R.string.home_sleep_tracking_button
        FeatureType.ALLERGY_TRACKING -> R.string.home_allergy_tracking_button
        FeatureType.MOOD_TRACKING -> R.string.home_mood_tracking_button
        FeatureType.ATOPIC_DERMATIT -> R.string.home_dermatitis_tracking_button
        else -> null
    }
}

/**
 * Must be composable because it resolves string resources itself. A null result means no subtitle,
 * and getSubtitle turns it into an empty string.
 */
@Composable
private fun getUnlockedSubtitle(state: FeatureButtonState): String? {
    return when (state.feature.featureType) {
        FeatureType.PRODUCT_USAGE -> stringResource(R.string.home_product_usage_tracking_subtitle)
        FeatureType.NUTRITION -> stringResource(R.string.home_nutrition_tracking_subtitle)
        FeatureType.OVULATION -> when {
            // Missing settings and a missing next cycle date both lead to the configure subtitle.
            // Checking the date for null here is what allows toLocalDate below.
            !state.hasOvulationSettings -> {
                stringResource(R.string.home_cycle_tracking_configure_subtitle)
            }
            state.nextCycleDate == null -> {
                stringResource(R.string.home_cycle_tracking_configure_subtitle)
            }
            else -> {
                val today = LocalDate.now()
                val nextCycle = state.nextCycleDate.toLocalDate()
                // Only a positive day count from DateHelper.numberOfDaysBetween produces text,
                // which stringResource fills into the subtitle. A count of zero or less returns
                // null, so the card shows no subtitle on or after the predicted day.
                val days = DateHelper.numberOfDaysBetween(today, nextCycle)
                if (days > 0L) {
                    String.format(stringResource(R.string.home_cycle_tracking_subtitle, days))
                } else {
                    null
                }
            }
        }
        FeatureType.DAYSY_TRACKING -> stringResource(R.string.home_daysy_tracking_subtitle)
        // The run block returns the formatted average or null, and the elvis after it swaps null
        // for the generic sleep subtitle. A missing average therefore still shows text, unlike the
        // ovulation case.
        FeatureType.SLEEP_TRACKING -> run {
            val avg = state.sleepAverage
            if (avg != null) {
                // The average goes through hoursToSeconds and then secondsToDigitalClock, and the
                // result fills the placeholder of the average subtitle.
                String.format(
                    stringResource(R.string.home_sleep_tracking_subtitle_average,
                        avg.toDouble().hoursToSeconds().secondsToDigitalClock())
                )
            } else {
                null
            }
        } ?: stringResource(R.string.home_sleep_tracking_subtitle)

        FeatureType.ALLERGY_TRACKING -> stringResource(R.string.home_allergy_tracking_subtitle)
        FeatureType.MOOD_TRACKING -> stringResource(R.string.home_mood_tracking_subtitle)
        FeatureType.ATOPIC_DERMATIT -> stringResource(R.string.home_dermatitis_tracking_subtitle)
        else -> null
    }
}

/**
 * Only the Unlocked add icon reads this colour. Types without their own colour, DAYSY_TRACKING
 * among them, fall back to color_feature_measurement.
 */
private fun getTintColor(state: FeatureButtonState): Color {
    return when (state.feature.featureType) {
        FeatureType.PRODUCT_USAGE -> color_feature_product_usage_tracking
        FeatureType.NUTRITION -> color_feature_nutrition_tracking
        FeatureType.OVULATION -> color_feature_cycle_tracking
        FeatureType.SLEEP_TRACKING -> color_feature_sleep_tracking
        FeatureType.ALLERGY_TRACKING -> color_feature_allergy_tracking
        FeatureType.MOOD_TRACKING -> color_feature_mood_tracking
        FeatureType.ATOPIC_DERMATIT -> color_feature_dermatitis_tracking
        else -> color_feature_measurement
    }
}

/**
 * Title and subtitle share this colour, so a locked card greys out both lines together.
 */
private fun getTextColor(state: FeatureButtonState): Color {
    return if(state is FeatureButtonState.Locked) {
        color_warm_grey
    } else {
        color_greyish_brown
    }
}

@Composable
private fun getSubtitle(state: FeatureButtonState): String {
    return when (state) {
        is FeatureButtonState.Unlocked -> getUnlockedSubtitle(state) ?: ""
        is FeatureButtonState.Locked -> {
            // A locked card's subtitle shows the number of measurements still missing, filled into
            // the unlock string.
            String.format(
                stringResource(R.string.home_feature_button_unlock_subtitle),
                state.measurementsRemaining,
                )
        }
    }
}

// Share of the required measurements that have already been taken
private fun getCircularProgress(requiredMeasurements: Int, remainingMeasurements: Int): Float {
    // Example: 30 required and 9 remaining give (30 − 9) / 30 = 0.7 of the ring. The division is
    // on floats, so a requirement of zero gives NaN or an infinity rather than an exception.
    val total = requiredMeasurements.toFloat()
    return (total - remainingMeasurements) / total
}

@Composable
@Preview
fun Preview_FeatureButton_Locked() {
    // The `?: 0` fallbacks below give zero counts if the feature has no values. With 30 and 9 the
    // preview shows a 0.7 ring and a subtitle with 9 remaining.
    val feature = UserFeature(FeatureType.PRODUCT_USAGE, requiredMeasurements = 30, unlockCountdown = 9)
    val state = FeatureButtonState.Locked(
        feature = feature,
        hasOvulationSettings = false,
        nextCycleDate = null,
        sleepAverage = null,
        measurementsRequired = feature.requiredMeasurements ?: 0,
        measurementsRemaining = feature.unlockCountdown ?: 0
    )
    SkinlyTheme {
        FeatureButton(state = state, onClick = {})
    }
}

@Composable
@Preview
fun Preview_FeatureButton_Unlocked() {
    // The when in FeatureButton checks Unlocked before isCompleted, so this preview shows the add
    // icon in the product-usage tint, not the completed icon.
    val feature = UserFeature(FeatureType.PRODUCT_USAGE, requiredMeasurements = 30, unlockCountdown = 0)
    val state = FeatureButtonState.Unlocked(
        feature = feature,
        isCompleted = true,
        hasOvulationSettings = false,
        nextCycleDate = null,
        sleepAverage = null
    )
    SkinlyTheme {
        FeatureButton(state = state, onClick = {})
    }
}
