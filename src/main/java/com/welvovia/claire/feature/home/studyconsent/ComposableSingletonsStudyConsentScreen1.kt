/*
 * Renders the retry label placed inside a button row of the study consent screen, and is reached
 * through lambda_1 of the singleton holder.
 */
package com.welvovia.claire.feature.home.studyconsent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.feature.home.R

// Content of the retry text button on the study consent screen.
internal object ComposableSingletonsStudyConsentScreen1 {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    // The text comes from the registration retry string and is drawn bold, centred and in darkish
    // blue.
    DefaultBoldText(
      text = stringResource(R.string.registration_mandatory_retry),
      textAlign = TextAlign.Center,
      color = color_darkish_blue,
    )
  }
}
