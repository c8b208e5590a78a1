/*
 * Shows a celebration screen for a newly earned achievement. A stateful entry point collects the
 * view model's state and events, then hands them to a stateless overload that draws everything.
 * That overload drives one transition from IDLE to START, which scales the background, counts a
 * number up over a star and fades and slides in four text lines. Once START has settled, it waits
 * two seconds and then opens either the achievements list or one achievement's info screen.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects the view state in a lifecycle-aware way and turns the view model's
 * NavigateToAchievements event into the navigation callback, so the view model can leave the
 * screen without waiting for the animation's own navigation.
 */
@Composable
fun AchievementNewScreen(
    viewModel: AchievementNewViewModel,
    onNavigateToAchievements: () -> Unit,
    onNavigateToAchievementInfo: (String) -> Unit
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            AchievementNewEvent.NavigateToAchievements -> onNavigateToAchievements.invoke()
        }
    }
    AchievementNewScreen(viewState, onNavigateToAchievements, onNavigateToAchievementInfo)
}

/**
 * Stateless overload that renders from the state and callbacks alone, which lets the preview call
 * it without a view model.
 */
@Composable
fun AchievementNewScreen(
    viewState: AchievementNewViewState,
    onNavigateToAchievements: () -> Unit,
    onNavigateToAchievementInfo: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // This local copy always starts at IDLE, even if the incoming state is already START. The
    // effect then switches it on the next frame, so updateTransition first composes at IDLE and
    // really animates to START; feeding viewState.animationState straight in could begin at START
    // and skip the animation.
    var animationState by remember { mutableStateOf(AnimationState.IDLE) }
    LaunchedEffect(key1 = viewState.animationState) {
        animationState = viewState.animationState
    }
    val transition = updateTransition(targetState = animationState, label = null)
    // Once the start animation has settled, move on after a short pause
    if (transition.currentState == transition.targetState && transition.currentState == AnimationState.START) {
        LaunchedEffect(Unit) {
            delay(2000)

            // Chooses where to go: an empty id, or several achievements earned at once, opens the
            // list, and only a single non-empty id opens its info screen. For example, id "1" with
            // hasEarnedMultipleAchievements false calls onNavigateToAchievementInfo("1").
            when {
                viewState.achievementIdToShow.isEmpty() ->
                    onNavigateToAchievements.invoke()
                viewState.hasEarnedMultipleAchievements ->
                    onNavigateToAchievements.invoke()
                else ->
                    onNavigateToAchievementInfo.invoke(viewState.achievementIdToShow)
            }
        }
    }
    // Every child animation uses tween() with its defaults, so all of them run for the same
    // duration and finish together. The background grows from 1.0 to 1.2 times its size.
    val backgroundScale = transition.animateFloat(
        transitionSpec = { tween() },
        label = "backgroundScale"
    ) {
        when (it ) {
            AnimationState.IDLE -> 1.0f
            AnimationState.START -> 1.2f
        }
    }
    // Each text line pairs an alpha going 0 to 1 with a y offset going 0 to 20dp, so it fades in
    // while sliding down.
    val titleAlpha = transition.animateFloat(
        transitionSpec = { tween() },
        label = "titleAlpha"
    ) {
        when (it) {
            AnimationState.IDLE -> 0f
            AnimationState.START -> 1.0f
        }
    }
    val titleOffset = transition.animateDp(
        transitionSpec = { tween() },
        label = "titleOffset"
    ) {
        when (it) {
            AnimationState.IDLE -> 0.dp
            AnimationState.START -> 20.dp
        }
    }
    // The number shown on the star counts from counterData.first to counterData.second, with
    // animateInt stepping through whole values. For Pair(3, 4), it shows 3 at IDLE and ends on 4.
    val measurementCounter = transition.animateInt(
        transitionSpec = { tween() },
        label = "measurementCounter"
    ) {
        when (it) {
            AnimationState.IDLE -> viewState.counterData.first
            AnimationState.START -> viewState.counterData.second
        }
    }
    val measurementsAlpha = transition.animateFloat(
        transitionSpec = { tween() },
        label = "measurementsAlpha"
    ) {
        when (it) {
            AnimationState.IDLE -> 0f
            AnimationState.START -> 1.0f
        }
    }
    val measurementsOffsetY = transition.animateDp(
        transitionSpec = { tween() },
        label = "measurementsOffsetY"
    ) {
        when (it) {
            AnimationState.IDLE -> 0.dp
            AnimationState.START -> 20.dp
        }
    }
    val newRewardAlpha = transition.animateFloat(
        transitionSpec = { tween() },
        label = "newRewardAlpha"
    ) {
        when (it) {
            AnimationState.IDLE -> 0f
            AnimationState.START -> 1.0f
        }
    }
    val newRewardOffsetY = transition.animateDp(
        transitionSpec = { tween() },
        label = "newRewardOffsetY"
    ) {
        when (it) {
            AnimationState.IDLE -> 0.dp
            AnimationState.START -> 20.dp
        }
    }
    val newFeatureAlpha = transition.animateFloat(
        transitionSpec = { tween() },
        label = "newFeatureAlpha"
    ) {
        when (it) {
            AnimationState.IDLE -> 0f
            AnimationState.START -> 1.0f
        }
    }
    val newFeatureOffsetY = transition.animateDp(
        transitionSpec = { tween() },
        label = "newFeatureOffsetY"
    ) {
        when (it) {
            AnimationState.IDLE -> 0.dp
            AnimationState.START -> 20.dp
        }
    }

    Scaffold { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the pattern to the box without keeping its aspect ratio. The
            // 1.2 scale then pushes its edges past the screen.
            Image(
                painter = painterResource(R.drawable.hooray_pattern),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize().scale(backgroundScale.value),
                contentScale = ContentScale.FillBounds
            )
            // The two weighted spacers take all spare height, so the title stays at the top and
            // the star group sits centred in the space below it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the alpha of the text colour animates, so the title keeps its layout space
                // while invisible and nothing shifts as it appears.
                DefaultSemiBoldText(
                    modifier = Modifier.offset(x = 0.dp, y = titleOffset.value),
                    text = stringResource(R.string.achievement_new_title),
                    textSize = TextSize.XXL.sp,
                    color = Color.White.copy(alpha = titleAlpha.value)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The counter text is drawn over the star image, both centred in the same box.
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(R.drawable.star),
                        contentDescription = "starImage"
                    )
                    // The shadow is offset by -3,-3, which places it up and to the left of the
                    // white digits. maxLines = 1 keeps a large count on a single line.
                    Text(
                        text = measurementCounter.value.toString(),
                        color = Color.White,
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 64.sp,
                            shadow = Shadow(
                                color = color_darkish_blue,
                                offset = Offset(-3f, -3f),
                                blurRadius = 8f
                            )
                        )
                    )
                }
                // The string is upper-cased at runtime, so the resource text can be stored in
                // normal case.
                DefaultSemiBoldText(
                    modifier = Modifier.offset(x = 0.dp, y = measurementsOffsetY.value),
                    text = stringResource(R.string.achievement_new_measurements).uppercase(),
                    textSize = TextSize.LARGE.sp,
                    color = Color.White.copy(alpha = measurementsAlpha.value)
                )
                // The offset is applied before the padding, so the 24dp vertical padding moves
                // along with the slide.
                DefaultSemiBoldText(
                    modifier = Modifier.offset(x = 0.dp, y = newRewardOffsetY.value).padding(vertical = 24.dp),
                    text = stringResource(R.string.achievement_new_reward).uppercase(),
                    textSize = TextSize.XXL.sp,
                    color = Color.White.copy(alpha = newRewardAlpha.value)
                )
                DefaultSemiBoldText(
                    modifier = Modifier.offset(x = 0.dp, y = newFeatureOffsetY.value),
                    text = stringResource(R.string.achievement_new_feature),
                    textSize = TextSize.EXTRA_LARGE.sp,
                    color = Color.White.copy(alpha = newFeatureAlpha.value)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The preview uses IDLE with Pair(3, 4), so it shows the static first frame: counter at 3, texts
 * fully transparent and background unscaled. Because IDLE never settles at START, no navigation is
 * triggered.
 */
@Composable
fun Preview_AchievementNewScreen() {
    SkinlyTheme {
        AchievementNewScreen(
            viewState = AchievementNewViewState(
                AnimationState.IDLE,
                Pair(3, 4),
                false,
                "1"
            ),
            onNavigateToAchievements = { },
            onNavigateToAchievementInfo = { }
        )
    }
}
