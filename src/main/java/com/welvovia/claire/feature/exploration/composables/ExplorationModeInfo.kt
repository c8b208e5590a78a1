/*
 * Shows a dark translucent overlay that walks through numbered steps, each a white rounded badge
 * with its number above a white line of text, and ends with an OK button. The composable holds no
 * state of its own. The caller decides when it appears and gets told through onDismiss when the
 * user taps OK. Two equally weighted spacers share the leftover height, so the step block sits
 * vertically centred above the button.
 */
package com.welvovia.claire.feature.exploration.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.R
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.theme.sizing

@Composable
fun ExplorationModeInfo(onDismiss: () -> Unit) {

    // Each pair holds the number shown in the badge and the string resource for that step. The
    // number is written out rather than taken from the list position, so reordering steps means
    // changing both halves.
    val explorationModeStepsFirst = listOf(
        1 to R.string.exploration_introduction_step_one,
        2 to R.string.exploration_introduction_step_two
    )

    Column(
        modifier = Modifier.background(Color.Black.copy(0.8f))
            .padding(horizontal = MaterialTheme.sizing.xxLarge),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1f here and on the later spacer split the free height evenly above and below the
        // steps.
        Spacer(Modifier.weight(1f))
        // Steps are drawn in list order, each as a badge followed by its text.
        explorationModeStepsFirst.forEach { step ->
            Box(
                modifier = Modifier.padding(vertical = MaterialTheme.sizing.small)
                    .size(MaterialTheme.sizing.xLarge)
                    .background(Color.White, RoundedCornerShape(MaterialTheme.sizing.medium)),
                contentAlignment = Alignment.Center
            ) {
                // step.first.toString() turns the pair's number, such as 1, into the badge label
                // "1".
                DefaultSemiBoldText(
                    text = step.first.toString(),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    textSize = TextSize.LARGE.sp
                )
            }
            // The bottom padding separates this step's text from the next step's badge.
            DefaultSemiBoldText(
                modifier = Modifier.padding(bottom = MaterialTheme.sizing.xxLarge),
                text = stringResource(id = step.second),
                textAlign = TextAlign.Center,
                color = Color.White,
                textSize = TextSize.LARGE.sp
            )
        }
        Spacer(Modifier.weight(1f))
        // onDismiss is passed straight to the button, so this composable does nothing else on tap.
        WhiteCapsuleButton(
            modifier = Modifier.padding(bottom = MaterialTheme.sizing.xxxLarge),
            text = stringResource(id = R.string.general_ok_button),
            width = ButtonWidth.DEFAULT,
            onClick = onDismiss
        )
    }
}
