/*
 * Shows a modal message dialog: Dialog supplies the window and dismiss handling, Surface draws a
 * rounded, elevated card across the full width, and DialogBoxContent receives the title, message
 * and button resource ids.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun DialogBox(cornerRadius: Dp = 2.dp,
              titleResId: Int,
              messageText: String,
              actionButtonResId: Int,
              cancelButtonResId: Int?,
              onActionButtonClicked: (() -> Unit)?,
              onDismiss: () -> Unit) {
  // Back presses and outside taps call onDismiss, the same callback the cancel button triggers.
  Dialog(onDismissRequest = onDismiss) {
    Surface(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      shape = RoundedCornerShape(cornerRadius),
      elevation = 8.dp,
    ) {
      // A null onActionButtonClicked becomes a lambda that does nothing, so the content always
      // receives a non-null handler.
      DialogBoxContent(
        titleResId = titleResId,
        cancelButtonResId = cancelButtonResId,
        messageText = messageText,
        actionButtonResId = actionButtonResId,
        onActionButtonClicked = { onActionButtonClicked?.invoke() },
        onCancel = { onDismiss() },
      )}
  }
}

@Preview
@Composable
fun Preview_DialogBox() {
  // With a null action callback and an empty onDismiss, the preview's buttons do nothing.
  SkinlyTheme(Theme.BLUE) { DialogBox(
    titleResId = R.string.app_name,
    messageText = "Fast version of info naufragia",
    actionButtonResId = android.R.string.ok,
    cancelButtonResId = android.R.string.cancel,
    onActionButtonClicked = null,
    onDismiss = {}
  ) }
}
