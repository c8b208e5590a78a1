/*
 * Holds ready-made composable lambdas for the shaving tracking screen: one top bar and five
 * question headers, each reading a string resource and passing it to AppBar or ShavingQuestion. As
 * vals on an object, each lambda is created once, and the same instance is returned on every
 * access.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar

object ComposableSingletonsShavingTrackingScreenKt {
  internal val topBar: @Composable () -> Unit = {
    AppBar(stringResource(R.string.shaving_title), Color.Transparent, Color.White)
  }

  /**
   * The LazyItemScope receiver means these headers can only be invoked as item content inside a
   * lazy list.
   */
  internal val momentHeader: @Composable LazyItemScope.() -> Unit = {
    ShavingQuestion(question = stringResource(R.string.shaving_moment_header))
  }

  internal val wayHeader: @Composable LazyItemScope.() -> Unit = {
    ShavingQuestion(question = stringResource(R.string.shaving_way_header))
  }

  internal val skinReactionHeader: @Composable LazyItemScope.() -> Unit = {
    ShavingQuestion(question = stringResource(R.string.shaving_reaction_header))
  }

  internal val skinTensionHeader: @Composable LazyItemScope.() -> Unit = {
    ShavingQuestion(question = stringResource(R.string.shaving_skin_tension_header))
  }

  internal val beardStyleHeader: @Composable LazyItemScope.() -> Unit = {
    ShavingQuestion(question = stringResource(R.string.shaving_beard_style))
  }
}
