/*
 * Holds one composable lambda whose body is empty, so invoking it draws nothing.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLargeDropdownMenu2 {
  internal val lambda_2: @Composable () -> Unit = {
      }

}
