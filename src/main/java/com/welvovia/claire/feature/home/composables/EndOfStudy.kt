/*
 * Renders a centred home-screen message that either announces the end of a study or invites the
 * user to start a new one, depending only on the endOfStudy flag. The flag picks both string
 * resources before layout, so the title and body always change together, and when true it also
 * hides the join button. The composable keeps no state and only forwards onJoinNewStudyClick to
 * the button.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.home.R

@Composable
internal fun EndOfStudy(
    endOfStudy: Boolean,
    onJoinNewStudyClick: () -> Unit
) {
    // Both texts come from the same flag: true gives the end-of-study pair and false the
    // start-new-study pair, and the body below follows the same rule.
    val title = if (endOfStudy)
        R.string.home_end_of_study_title
    else
        R.string.home_start_new_study_title
    val body = if (endOfStudy)
        R.string.home_end_of_study_body
    else
        R.string.home_start_new_study_body
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painterResource(id = R.drawable.ic_thankyou),
            contentDescription = null
        )
        DefaultSemiBoldText(
            text = stringResource(id = title),
            textAlign = TextAlign.Center,
            textSize = TextSize.EXTRA_LARGE.sp
        )
        DefaultRegularText(
            text = stringResource(id = body),
            textAlign = TextAlign.Center
        )
        // The join button is only offered when the study has not ended
        Visibility(visible = !endOfStudy) {
            SecondaryButton(
                text = stringResource(id = R.string.home_join_new_study_btn_title),
                onClick = onJoinNewStudyClick
            )
        }
    }
}

@Preview
@Composable
fun Preview_EndOfStudy() {
    SkinlyTheme {
        // Passing true previews the ended state, so the join button is hidden and the empty click
        // lambda is never reached.
        EndOfStudy(true) {}
    }
}
