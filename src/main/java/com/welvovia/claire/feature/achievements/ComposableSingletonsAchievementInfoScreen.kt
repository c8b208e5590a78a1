/*
 * Holds one reusable composable lambda that draws the dismiss_button drawable inside a row.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object `ComposableSingletons$AchievementInfoScreenKt` {
  /**
   * A null contentDescription marks the image as decorative for accessibility.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.dismiss_button),
      contentDescription = null
    )
  }
}
