/*
 * Holds one composable lambda that lays out sample PrimaryButton, SecondaryButton and
 * WhiteCapsuleButton instances in enabled and disabled states and in several ButtonWidth values.
 * The column fills the width on a dark gray background, puts 16 dp between children and centers
 * them horizontally. Every onClick is empty, so taps change nothing.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsButtons {
  // Preview content showing every button variant in a column.
  internal val lambda_1: @Composable () -> Unit = {
        Column(
            Modifier
              .fillMaxWidth()
              .background(color = Color.DarkGray),
            Arrangement.spacedBy(16.dp),
            Alignment.CenterHorizontally
        ) {
          // No width is passed here or at the first SecondaryButton, so these two rely on the
          // width parameter's default argument.
          PrimaryButton(
            text = "DELETE ACCOUNT",
            enabled = true,
            onClick = {}
          )
          PrimaryButton(
            text = "Ok",
            enabled = false,
            width = ButtonWidth.SMALL,
            onClick = {}
          )
          PrimaryButton(
            text = "Primary wide",
            enabled = false,
            width = ButtonWidth.WIDE,
            onClick = {}
          )
          SecondaryButton(
            text = "Secondary",
            isEnabled = true,
            onClick = {}
          )
          SecondaryButton(
            text = "Secondary",
            isEnabled = false,
            width = ButtonWidth.DEFAULT,
            onClick = {}
          )
          WhiteCapsuleButton(
            text = "White button disabled",
            isEnabled = false,
            onClick = {}
          )
          WhiteCapsuleButton(
            text = "White button enabled",
            isEnabled = true,
            onClick = {}
          )
          // As the last child, any height this spacer claims falls below all the buttons.
          Spacer(Modifier.fillMaxHeight())
        }
      }

}
