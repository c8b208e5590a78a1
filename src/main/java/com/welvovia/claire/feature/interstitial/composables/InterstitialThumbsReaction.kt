/*
 * Shows a thumbs-up/thumbs-down prompt between two dividers and, once a choice is made, animates a
 * black feedback banner over it. A click on either button stores the choice locally, disables both
 * buttons, shows that button's active icon, reports the choice through the callback and sets the
 * pop-up state to VISIBLE. The banner height is animated over 500 ms. When it reaches the visible
 * height, a coroutine waits two seconds and sets the state to HIDDEN, which animates the banner
 * toward the hidden height. Both values are held with remember, so a given reaction lasts only
 * while this composable stays in composition.
 */
package com.welvovia.claire.feature.interstitial.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.data.interstitials.InterstitialReactionType
import com.welvovia.claire.feature.interstitial.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun InterstitialThumbsReaction(
    onReactionGiven: (InterstitialReactionType) -> Unit
) {
    // This scope is cancelled when the composable leaves composition, so a pending two-second hide
    // is dropped along with it.
    val scope = rememberCoroutineScope()
    // Null means no reaction yet. This value gates both the button enablement and the banner
    // height. The shown code never resets it to null, so only one reaction can be given.
    var reactionType: InterstitialReactionType? by remember { mutableStateOf(null) }
    // This is kept apart from reactionType: after the hide, reactionType stays set, so the target
    // becomes HIDDEN's height rather than the 0 dp used before any reaction.
    var reactionPopUpState: ReactionPopUpState by remember { mutableStateOf(ReactionPopUpState.HIDDEN) }
    // Example: before any click the target is 0 dp. Clicking LIKE moves the target to
    // VISIBLE.heightInDp and the height grows over 500 ms. The listener then fires with that
    // value, and 2000 ms later the state becomes HIDDEN, so the height animates to
    // HIDDEN.heightInDp.
    val containerHeight: Dp by animateDpAsState(
        targetValue = if (reactionType != null) {
            reactionPopUpState.heightInDp
        } else {
            0.dp
        },
        animationSpec = tween(500),
        label = "reactionSizeAnimation",
        finishedListener = {
            // Hide the feedback pop-up again a while after it has fully expanded
            if (it == ReactionPopUpState.VISIBLE.heightInDp) {
                // The listener also fires when the animation settles at the hidden height, but the
                // equality check skips that case, so the hide is scheduled once per show.
                scope.launch {
                    delay(2000)
                    reactionPopUpState = ReactionPopUpState.HIDDEN
                }
            }
        }
    )

    // Box stacks its children, so the banner below is drawn on top of the prompt column rather
    // than pushing it down.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ReactionDivider()

            DefaultRegularText(
                text = stringResource(R.string.interstitial_reaction_title),
                textAlign = TextAlign.Center
            )

            // Minimum intrinsic width keeps the row only as wide as the two buttons plus the 64 dp
            // gap, so the pair stays centered in the column.
            Row(
                modifier = Modifier.width(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(64.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Local state is set before the callback runs, so the buttons are already disabled
                // before the caller reacts.
                OutlinedButton(
                    onClick = {
                        reactionType = InterstitialReactionType.LIKE
                        reactionPopUpState = ReactionPopUpState.VISIBLE
                        onReactionGiven(InterstitialReactionType.LIKE)
                    },
                    enabled = reactionType == null,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent
                    ),
                    border = BorderStroke(0.dp, Color.Transparent)
                ) {
                    // The active drawable shows only when this button's type was chosen.
                    // Otherwise, including after the other button is picked, the default icon
                    // stays.
                    Image(
                        painter = painterResource(
                            id = if (reactionType == InterstitialReactionType.LIKE) {
                                R.drawable.thumbs_up_active
                            } else {
                                R.drawable.thumbs_up_default
                            }
                        ),
                        contentDescription = "Like",
                        modifier = Modifier.size(48.dp)
                    )
                }

                OutlinedButton(
                    onClick = {
                        reactionType = InterstitialReactionType.DISLIKE
                        reactionPopUpState = ReactionPopUpState.VISIBLE
                        onReactionGiven(InterstitialReactionType.DISLIKE)
                    },
                    enabled = reactionType == null,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent
                    ),
                    border = BorderStroke(0.dp, Color.Transparent)
                ) {
                    Image(
                        painter = painterResource(
                            id = if (reactionType == InterstitialReactionType.DISLIKE) {
                                R.drawable.thumbs_down_active
                            } else {
                                R.drawable.thumbs_down_default
                            }
                        ),
                        contentDescription = "Dislike",
                        modifier = Modifier.size(48.dp)
                    )
                }
            }

            ReactionDivider()
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 24 dp top padding is applied before the animated height, so the banner starts 24
            // dp below the top and its drawn height is exactly containerHeight. At 0 dp it takes
            // up no visible area.
            Box(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        start = 4.dp,
                        end = 4.dp
                    )
                    .fillMaxWidth()
                    .height(containerHeight)
                    .background(
                        color = Color.Black,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                DefaultSemiBoldText(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.interstitial_reaction_feedback),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Renders the prompt in its initial state, with no reaction and a 0 dp banner, inside the app
 * theme.
 */
@Preview(showBackground = true, backgroundColor = 0xffffffff)
@Composable
fun Preview_InterstitialThumbsReaction() {
    SkinlyTheme {
        InterstitialThumbsReaction(
            onReactionGiven = {}
        )
    }
}

@Composable
fun ReactionDivider() {
    // Draws a 2 dp full-width line in the theme background color, placed above and below the
    // reaction prompt.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(color = color_background_color)
    )
}
