/*
 * Holds two composable lambdas that each draw a 32 dp CustomCheckBox, one unchecked and one
 * checked. onCheckedChange ignores every change, so the shown state never moves.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCustomCheckbox {
  internal val lambda_1: @Composable () -> Unit = {
        CustomCheckBox(
          onCheckedChange = {},
          checked = false,
          checkBoxSize = 32.dp
        )
      }

  internal val lambda_2: @Composable () -> Unit = {
        CustomCheckBox(
          onCheckedChange = {},
          checked = true,
          checkBoxSize = 32.dp
        )
      }

}
