/*
 * Renders the settings card for the user's next achievement: an optional header with a goal
 * counter, a "more" label and a progress ring, above a detail card with a background image, an
 * optional measurements badge, a title and a short description. NextAchievementCard reads all its
 * values from a NextAchievementData and passes its nextAchievement to NextAchievementDetailCard,
 * which can also be used on its own. The detail card stores its own laid-out width in state and
 * uses it to size the description. Two previews build sample data and render both cards inside the
 * app theme.
 */
package com.welvovia.claire.feature.settings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_new_indicator
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement
import com.welvovia.claire.feature.settings.R
import java.time.LocalDateTime

@Composable
fun NextAchievementCard(nextAchievementData: NextAchievementData, onClick: (() -> Unit)?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable {
                // onClick may be null; the card stays clickable either way, and a tap with a null
                // callback does nothing.
                onClick?.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // apply lets the data's fields be read without qualification, and this@apply hands the
            // whole data object to the counter text helper.
            nextAchievementData.apply {
                // A null counter hides the whole header row, including the progress ring, even if
                // progressIndicator is set.
                if (nextAchievementCounter != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            DefaultSemiBoldText(
                                text = stringResource(R.string.achievements_next),
                                textSize = TextSize.EXTRA_LARGE.sp,
                            )

                            DefaultSemiBoldText(
                                text = nextAchievementCounterText(this@apply),
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            DefaultSemiBoldText(
                                text = stringResource(R.string.achievement_profile_more),
                                color = color_colorPrimary,
                            )

                            // A null progressIndicator leaves only the "more" label in this
                            // column. The value is a 0 to 1 fraction, so the preview's 0.8f draws
                            // 80 percent of the ring.
                            progressIndicator?.let {
                                CircularProgressIndicator(
                                    progress = it,
                                    modifier = Modifier.size(24.dp),
                                    color = color_colorPrimary,
                                    strokeWidth = 2.dp,
                                )
                            }
                        }
                    }
                }

                NextAchievementDetailCard(nextAchievement)
            }
        }
    }
}

@Composable
private fun nextAchievementCounterText(data: NextAchievementData): String {
    // Fills the goal string's placeholder with the counter. The counter of 6 from the preview
    // yields that string with 6 inserted. The fallback to 0 is only reached if this is called
    // without the header's null check.
    return String.format(
        stringResource(R.string.achievements_next_goal),
        data.nextAchievementCounter ?: 0,
    )
}

@Composable
fun NextAchievementDetailCard(achievement: TranslatedAchievement) {
    // Holds the card width in pixels. It starts at 0, so on the first composition the description
    // has zero width until onGloballyPositioned reports the real size and the change triggers a
    // recomposition.
    var cardWidth by remember { mutableStateOf(0) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(154.dp)
            .onGloballyPositioned { cardWidth = it.size.width },
        shape = RoundedCornerShape(8.dp),
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The image is drawn first so the text column lies on top of it. FillBounds stretches
            // it to the card's full 154 dp height and width without keeping its aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(achievement.imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge is shown only when measurements is non-null, which matches the null
                // guard in measurementsText.
                Visibility(achievement.measurements != null) {
                    DefaultSemiBoldText(
                        modifier = Modifier
                            .background(color_new_indicator, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        text = measurementsText(achievement),
                        textSize = TextSize.MEDIUM.sp,
                        color = Color.White,
                    )
                }

                DefaultSemiBoldText(
                    text = achievement.translatedTitle,
                )

                // Description takes 60% of the measured card width
                DefaultRegularText(
                    modifier = Modifier
                        .width(pxToDp((cardWidth * 0.6).toInt())),
                    text = achievement.translatedShortDescription,
                )
            }
        }
    }
}

@Composable
private fun measurementsText(achievement: TranslatedAchievement) : String {
    // Returns an empty string for null measurements so the helper can be called on its own.
    // Otherwise the number is inserted into the localized measurements format, e.g. 70 in the
    // previews.
    return if (achievement.measurements == null) "" else
    String.format(
        stringResource(R.string.achievements_measurements),
        achievement.measurements,
    )
}

@Preview
@Composable
fun Preview_NextAchievementCard() {
    // Sample with an empty imageUrl, so the background image has nothing to load and the layout
    // can be checked without network access.
    val achievement = TranslatedAchievement(
        id = "id0",
        imageUrl = "",
        isShown = false,
        measurements = 70,
        translatedTitle = "Some description which can be very long",
        translatedShortDescription = "Find out more about the course and changes in your skin values!",
        translatedDescription = "Your history",
        dateAccomplishedString = LocalDateTime.now().getShortLocalDateTime(),
    )

    val data = NextAchievementData(
        nextAchievementCounter = 6,
        progressIndicator = 0.8f,
        nextAchievement = achievement,
    )

    SkinlyTheme {
        // Passing null for onClick previews the card with taps ignored.
        NextAchievementCard(data, null)
    }
}

@Preview
@Composable
fun Preview_AchievementDetailCard() {
    // Sample with a remote image URL so the preview shows the detail card over a real background
    // picture.
    val achievement = TranslatedAchievement(
        id = "id0",
        imageUrl = "https://images.example/achievements/2023-05-30/170_card_selfie2.jpg",
        isShown = false,
        measurements = 70,
        translatedTitle = "Some long description",
        translatedShortDescription = "Find out more about the course and changes in your skin values!",
        translatedDescription = "Your history",
        dateAccomplishedString = LocalDateTime.now().getShortLocalDateTime(),
    )
    SkinlyTheme {
        NextAchievementDetailCard(achievement)
    }
}
