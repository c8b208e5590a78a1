/*
 * Holds one composable lambda that renders any dropdown entry as a LargeDropdownMenuItem, passing
 * selection, last-item flag and click handler straight through.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLargeDropdownMenu1 {
  /**
   * The label comes from toString(), so a null item shows the text "null".
   */
  internal val lambda_1: @Composable (item: Any?, isSelected: Boolean, enabled: Boolean, onClick: () -> Unit) -> Unit =
      { it: Any?, isSelected: Boolean, enabled: Boolean, onClick: () -> Unit ->
        LargeDropdownMenuItem(
          text = it.toString(),
          selected = isSelected,
          enabled = enabled,
          onClick = onClick
        )
      }

}
