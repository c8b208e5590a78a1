/*
 * Shows the detail screen for one achievement and asks for it to be loaded again each time the
 * screen resumes. The view-model overload reads the achievement state and passes it, along with
 * the view model's load function, to a second overload that does all the layout. That overload
 * draws a scrolling column with a fading header image, title, short description, markdown body and
 * OK button, but only while an achievement is present. A bar with a measurements badge and a close
 * button sits on top of the column in the same Box. Both OK and close call onNavigateUp.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import coil.compose.rememberAsyncImagePainter

import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.data.achievements.TranslatedAchievement

/**
 * Binds the view model to the second overload. Each recomposition passes down whatever value the
 * collected state holds, which may be null. getAchievement is passed as a method reference, so the
 * inner screen can trigger loads without knowing the view model.
 */
@Composable
fun AchievementInfoScreen(
    achievementId: String,
    viewModel: AchievementInfoViewModel,
    onNavigateUp: () -> Unit,
) {
    val achievement = viewModel.achievement.collectAsStateWithLifecycle()
    AchievementInfoScreen(
        onNavigateUp = onNavigateUp,
        getAchievement = viewModel::getAchievement,
        achievementId = achievementId,
        achievement = achievement.value,
    )
}

/**
 * Works without a view model. While achievement is null it shows only the app bar, because all
 * body content sits inside achievement?.let.
 */
@Composable
fun AchievementInfoScreen(
    onNavigateUp: () -> Unit,
    getAchievement: (achievementId: String) -> Unit,
    achievementId: String,
    achievement: TranslatedAchievement?,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The value is compared with Lifecycle.Event.ON_RESUME below, so it holds the latest lifecycle
    // event. The LaunchedEffect keyed on it restarts each time that event changes.
    val currentLifecycleState = lifecycleOwner.lifecycle.observeAsState().value
    // Shared by the column's verticalScroll and the header's graphicsLayer, so the header's fade
    // and shift follow the scroll position.
    val scrollState = rememberScrollState()

    // Declared as a local composable because stringResource must run in composition. It yields an
    // empty string when the achievement or its measurements are null, which leaves the badge with
    // no text.
    @Composable
    fun getMeasurementsText(achievement: TranslatedAchievement?) = if (achievement?.measurements != null) {
        stringResource(id = R.string.achievements_measurements).format(achievement.measurements)
    } else {
        ""
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        content = { paddingValues ->
            // Reload the achievement each time the screen is resumed
            LaunchedEffect(currentLifecycleState) {
                // Other events also restart the effect but do nothing. Leaving and returning to
                // the screen changes the key back to ON_RESUME, which triggers a fresh load.
                if (currentLifecycleState == Lifecycle.Event.ON_RESUME) {
                    getAchievement(achievementId)
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Takes the Scaffold padding and owns the scrolling. The app bar is a later child
                // of the Box, so it is drawn over the top of this column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    achievement?.let {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                // Fade out and parallax-shift the header image while scrolling
                                .graphicsLayer {
                                    // When maxValue is 0 the content cannot scroll, so the image
                                    // stays opaque and the division by zero is avoided. Otherwise
                                    // the image fades 1.5 times faster than the scroll fraction.
                                    // With maxValue 400 and value 200, the fraction is 0.5 and
                                    // alpha is 0.25. Alpha reaches 0 at two-thirds of the scroll
                                    // range.
                                    alpha =
                                        if (scrollState.maxValue == 0) 1f
                                        else 1f - ((scrollState.value.toFloat() / scrollState.maxValue) * 1.5f)
                                    // The image shifts down by half the scroll offset. Scrolling
                                    // 100 px moves it 50 px, so it appears to rise at half speed.
                                    translationY = scrollState.value * 0.5f
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Coil loads imageUrl asynchronously. Crop makes the image fill the
                            // full 200dp box.
                            Image(
                                painter = rememberAsyncImagePainter(it.imageUrl),
                                contentDescription = "Achievement image",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        DefaultBoldText(
                            text = it.translatedTitle.uppercase(),
                            textSize = TextSize.LARGE.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp, vertical = 20.dp)
                        )
                        DefaultRegularText(
                            text = it.translatedShortDescription,
                            textSize = TextSize.EXTRA_LARGE.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp, vertical = 10.dp)
                        )
                        // The full description is markdown, so it goes through MarkdownView rather
                        // than a plain text view.
                        MarkdownView(
                            markdownText = it.translatedDescription,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                        )
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 40.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            PrimaryButton(
                                text = stringResource(R.string.general_ok_button),
                                onClick = { onNavigateUp() }
                            )
                        }
                    }
                }
                // Gets the measurements text, or an empty string. Its close action goes to the
                // same onNavigateUp as the OK button.
                AchievementAppBar(
                    getMeasurementsText(achievement),
                    { onNavigateUp() }
                )
            }
        }
    )
}

@Composable
fun AchievementAppBar(
    measurementsText: String,
    onCloseClicked: () -> Unit
) {
    // Badge on the left, close button on the right, both vertically centred. The left padding
    // matches the 32dp margin of the body text.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(start = 32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DefaultSemiBoldText(
            text = measurementsText,
            color = Color.White,
            modifier = Modifier
                .background(color_colorPrimary, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp),
        )
        // Takes all leftover width, pushing the close button to the end of the row.
        Spacer(Modifier.weight(1f))
        // The zero-width transparent border and transparent background leave only the icon
        // visible, while the button keeps its click handling.
        OutlinedButton(
            onClick = { onCloseClicked.invoke() },
            border = BorderStroke(0.dp, Color.Transparent),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
            )
        }
    }
}
