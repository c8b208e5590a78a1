/*
 * One composable lays out a hint as a padded card containing a centred column. All three texts
 * come from string resource ids that the caller passes in, so the same layout can show any hint.
 */
package com.welvovia.claire.feature.home.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton

/**
 * Hint dialog of the home graph: title, description and one button, whose tap calls onDismiss.
 */
@Composable
fun HomeDialogScreen(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes buttonRes: Int,
    onDismiss: () -> Unit,
) {
    // The 24dp padding comes before the card's surface, so it insets the card from its container
    // instead of padding the content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        // spacedBy puts 16dp between the title, the description and the button, but none before
        // the first or after the last item; the column's own 24dp padding supplies those edges.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DefaultSemiBoldText(text = stringResource(id = titleRes))
            DefaultRegularText(text = stringResource(id = descriptionRes))
            // onDismiss is passed on unchanged, so the button does nothing of its own; whether the
            // dialog closes is up to the caller.
            PrimaryButton(text = stringResource(id = buttonRes), onClick = onDismiss)
        }
    }
}
