/*
 * Keeps one reusable row-scoped lambda that draws the retry label by passing its own RowScope to
 * the label composable.
 */
package com.welvovia.claire.feature.home.studyconsent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsStudyConsentScreen {

  internal val lambda_1: @Composable RowScope.() -> Unit = {
    ComposableSingletonsStudyConsentScreen1(this)
  }
}
