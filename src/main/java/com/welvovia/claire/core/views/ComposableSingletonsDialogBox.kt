/*
 * Holds one composable lambda that draws a DialogBox about disabling cycle tracking, with no
 * horizontal margin.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDialogBox {
  /**
   * Title and button labels go in as resource ids, while the message is resolved to a string
   * first. The bare null fills the parameter that follows negativeText, and onDismiss does
   * nothing.
   */
  internal val lambda_1: @Composable () -> Unit = {
        DialogBox(
          horizontalMargin = 0.dp,
          title = R.string.disable_cycle_tracking_title,
          message = stringResource(R.string.disable_cycle_tracking_message),
          positiveText = R.string.disable_cycle_tracking_button,
          negativeText = R.string.general_cancel,
          null,
          onDismiss = {}
        )
      }

}
