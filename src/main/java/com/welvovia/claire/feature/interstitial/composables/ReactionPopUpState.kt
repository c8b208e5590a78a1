/*
 * Holds the reaction pop-up's two visibility states, each with its height: 0 dp hidden, 32 dp
 * visible.
 */
package com.welvovia.claire.feature.interstitial.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ReactionPopUpState {
  HIDDEN,
  VISIBLE;

  val heightInDp: Dp get() = when (this) {
    HIDDEN -> 0.dp
    VISIBLE -> 32.dp
  }
}
