/*
 * Renders the achievements screen: an optional "next achievement" header followed by a list of
 * earned achievement cards. A view-model-bound overload collects three flows and hands their
 * values and callbacks to a stateless overload, which the preview also calls. The stateless
 * overload reloads data through getAchievements on each resume and passes each new error message
 * to showErrorMessage, giving it resetErrorMessage as the callback. The smaller composables and
 * text helpers only read their inputs; the detail card's local measured width is the one piece of
 * state kept here.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement
import java.time.LocalDateTime

/**
 * Binds the screen to AchievementsViewModel by collecting nextAchievement, earnedAchievements and
 * errorMessage as lifecycle-aware state, so each new emission recomposes the stateless overload
 * below with fresh values.
 */
@Composable
fun AchievementsScreen(
    viewModel: AchievementsViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToAchievementInfo: (String) -> Unit,
) {
    val nextAchievement by viewModel.nextAchievement.collectAsStateWithLifecycle()
    val earnedAchievements by viewModel.earnedAchievements.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    AchievementsScreen(
        onNavigateUp = onNavigateUp,
        getAchievements = viewModel::getAchievements,
        data = nextAchievement,
        earnedAchievements = earnedAchievements,
        message = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
        onNavigateToAchievementInfo = onNavigateToAchievementInfo,
    )
}

/**
 * Stateless body of the screen; it reads only its parameters, which lets the preview supply fixed
 * data and no-op callbacks.
 */
@Composable
fun AchievementsScreen(
    onNavigateUp: () -> Unit,
    getAchievements: () -> Unit,
    data: NextAchievementData?,
    earnedAchievements: List<TranslatedAchievement>,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onNavigateToAchievementInfo: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // The LaunchedEffect keyed on this value restarts each time a new lifecycle event arrives, so
    // its ON_RESUME check runs once per event.
    val event by LocalLifecycleOwner.current.lifecycle.observeAsState()
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            AppBar(
                title = stringResource(R.string.achievements_title),
                onBackClicked = { onNavigateUp() }
            )
        },
        content = { contentPadding ->
            // Reload the achievements whenever the screen comes back to the foreground
            LaunchedEffect(event) { if (event == Lifecycle.Event.ON_RESUME) getAchievements() }
            LaunchedEffect(message) {
                showErrorMessage(
                    errorMessage = message,
                    onMessageShown = resetErrorMessage,
                    scope = scope,
                    scaffoldState = scaffoldState,
                    context = context
                )
            }

            Column(modifier = Modifier.padding(contentPadding)) {
                // The next-achievement header and the earned cards share one lazy list, so the
                // header scrolls away with the cards instead of staying fixed.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null data leaves out the header item entirely, and the list then starts
                    // directly with the earned achievements.
                    data?.let { item { NextAchievement(nextAchievementData = it) } }
                    items(earnedAchievements) { achievement ->
                        AchievementCard(achievement = achievement, onClick = onNavigateToAchievementInfo)
                    }
                }
            }
        }
    )
}

/**
 * The counter row appears only when nextAchievementCounter is non-null, and its ring appears only
 * when progressIndicator is also non-null. The detail card below is always drawn.
 */
@Composable
fun NextAchievement(nextAchievementData: NextAchievementData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        nextAchievementData.nextAchievementCounter?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text column all width not used by the 30 dp ring, which
                // pushes the ring to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    DefaultRegularText(
                        text = stringResource(R.string.achievements_next),
                        textSize = TextSize.EXTRA_LARGE.sp
                    )
                    DefaultRegularText(text = nextAchievementCounterText(nextAchievementData))
                }
                // The progress value is passed through unchanged; the library's
                // CircularProgressIndicator treats 0 as empty and 1 as a full ring.
                nextAchievementData.progressIndicator?.let {
                    CircularProgressIndicator(
                        progress = it,
                        modifier = Modifier.size(30.dp),
                        color = color_colorPrimary,
                        strokeWidth = 2.dp
                    )
                }
            }
        }

        NextAchievementDetailCard(achievement = nextAchievementData.nextAchievement)
    }
}

/**
 * Called only inside the non-null counter branch of NextAchievement, so the 0 fallback only
 * satisfies the nullable type. String.format here uses the device's default locale for number
 * formatting.
 */
@Composable
private fun nextAchievementCounterText(data: NextAchievementData): String =
    String.format(
        stringResource(R.string.achievements_next_goal),
        data.nextAchievementCounter ?: 0
    )

/**
 * Draws the next goal as a fixed-height card: the image fills the background and the text column
 * is laid over it. The card's own measured width sets how wide the description may be.
 */
@Composable
fun NextAchievementDetailCard(achievement: TranslatedAchievement) {
    // Width is 0 on the first frame because it is only written after layout. The change then
    // triggers a recomposition that sizes the description.
    var cardWidthPx by remember { mutableStateOf(0) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(154.dp)
            .onGloballyPositioned { cardWidthPx = it.size.width },
        shape = RoundedCornerShape(8.dp)
    ) {
        // A Box stacks its children, so the text column declared after the image is drawn on top
        // of it.
        Box(contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the image to the card's full width and 154 dp height, ignoring
            // its aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(model = achievement.imageUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Visibility(visible = achievement.measurements != null) {
                    DefaultRegularText(text = nextMeasurementsText(achievement))
                }
                // Integer division rounds down, so a 1001 px card gives a 500 px description
                // width, which pxToDp then converts.
                DefaultSemiBoldText(text = achievement.translatedTitle)
                // The description only takes up the left half of the card
                DefaultRegularText(
                    modifier = Modifier.width(pxToDp(cardWidthPx / 2)),
                    text = achievement.translatedShortDescription
                )
            }
        }
    }
}

/**
 * Returns "" when measurements is null; otherwise it formats the value into the
 * achievements_measurements resource string.
 */
@Composable
internal fun nextMeasurementsText(achievement: TranslatedAchievement): String =
    if (achievement.measurements == null) "" else String.format(
        stringResource(R.string.achievements_measurements),
        achievement.measurements
    )

/**
 * Draws one earned achievement as a 90 dp tappable card with its title over the image, followed by
 * a centred small grey date line. A tap passes the achievement's id to onClick.
 */
@Composable
fun AchievementCard(achievement: TranslatedAchievement, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .clickable { onClick(achievement.id) },
            shape = RoundedCornerShape(8.dp)
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // FillWidth scales the image to the card's width while keeping its aspect ratio,
                // unlike the FillBounds stretch in the detail card.
                Image(
                    painter = rememberAsyncImagePainter(model = achievement.imageUrl),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Visibility(visible = achievement.measurements != null) {
                        DefaultRegularText(text = cardMeasurementsText(achievement))
                    }
                    // Kotlin's uppercase() is locale-invariant, so the title is converted the same
                    // way on every device language.
                    DefaultSemiBoldText(text = achievement.translatedTitle.uppercase())
                }
            }
        }
        // When dateAccomplishedString is null this line still takes up space in the column, only
        // with empty text.
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = achievementDateText(achievement),
            color = color_warm_grey,
            textSize = TextSize.SMALL.sp
        )
    }
}

/**
 * Same logic and resource as nextMeasurementsText; returns "" when measurements is null and
 * otherwise the formatted resource string.
 */
@Composable
internal fun cardMeasurementsText(achievement: TranslatedAchievement): String =
    if (achievement.measurements == null) "" else String.format(
        stringResource(R.string.achievements_measurements),
        achievement.measurements
    )

/**
 * The "Achieved: " prefix is a literal here rather than a string resource, and it is left out
 * together with the date when the date is null.
 */
@Composable
private fun achievementDateText(achievement: TranslatedAchievement): String =
    if (achievement.dateAccomplishedString == null) "" else
        String.format("Achieved: %s", achievement.dateAccomplishedString)

/**
 * With null data and an empty list, this preview shows only the app bar over an empty list.
 */
@Preview
@Composable
fun Preview_AchievementsScreen() {
    SkinlyTheme {
        AchievementsScreen(
            getAchievements = {},
            onNavigateUp = {},
            data = null,
            earnedAchievements = emptyList(),
            message = null,
            resetErrorMessage = {},
            onNavigateToAchievementInfo = {},
        )
    }
}

/**
 * The constructor arguments are positional, so their order must follow TranslatedAchievement's
 * declaration. The date comes from getShortLocalDateTime applied to the current time, so it
 * changes on each render.
 */
@Preview
@Composable
fun Preview_AchievementCard() {
    AchievementCard(
        achievement = TranslatedAchievement(
            "",
            "",
            false,
            150,
            "Some description",
            "",
            "Title",
            LocalDateTime.now().getShortLocalDateTime()
        ),
        onClick = {}
    )
}
