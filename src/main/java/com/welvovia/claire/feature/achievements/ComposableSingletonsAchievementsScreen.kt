/*
 * Holds fixed composable lambdas for the achievements list: a centered description, a separator
 * bar, an earned heading, and a sample AchievementsScreen call. The first three take a
 * LazyItemScope receiver, so they can run only as lazy list items. Because they capture nothing,
 * each lives here as one shared instance.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_tracking_separator

internal object `ComposableSingletons$AchievementsScreenKt` {
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    DefaultRegularText(
      text = stringResource(id = R.string.achievements_description),
      textAlign = TextAlign.Center
    )
  }

  /**
   * Fills the width at 2.dp tall, painting a bar in color_tracking_separator with no content.
   */
  val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(2.dp)
        .background(color_tracking_separator)
    )
  }

  /**
   * Start-aligned with 8.dp horizontal padding, unlike the centered description, and set in the
   * extra-large text size.
   */
  val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    DefaultRegularText(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp),
      text = stringResource(id = R.string.achievements_earned),
      textAlign = TextAlign.Start,
      fontSize = TextSize.EXTRA_LARGE.sp
    )
  }

  // Sample screen with no-op callbacks and an empty achievement list
  val `lambda-4`: @Composable () -> Unit = {
    AchievementsScreen({}, {}, null, emptyList(), null, {}, {})
  }
}
