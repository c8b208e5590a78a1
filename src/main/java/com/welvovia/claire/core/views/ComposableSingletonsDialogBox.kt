/*
 * Holds one composable lambda that draws a DialogBox about disabling cycle tracking, with no
 * horizontal margin.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsDialogBox {
  /**
   * Title and button labels go in as resource ids, while the message is resolved to a string
   * first. There is no action callback, and onDismiss does nothing.
   */
  internal val lambda_1: @Composable () -> Unit = {
        DialogBox(
          titleResId = R.string.disable_cycle_tracking_title,
          messageText = stringResource(R.string.disable_cycle_tracking_message),
          actionButtonResId = R.string.disable_cycle_tracking_button,
          cancelButtonResId = R.string.general_cancel,
          onActionButtonClicked = null,
          onDismiss = {}
        )
      }

}
