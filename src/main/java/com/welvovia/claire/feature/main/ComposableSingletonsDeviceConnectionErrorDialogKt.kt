/*
 * Holds one composable lambda with a RowScope receiver that draws the localized help string as
 * white regular text, stored in an object field so callers share one instance.
 */
package com.welvovia.claire.feature.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

internal object `ComposableSingletons$DeviceConnectionErrorDialogKt` {
  // "Need help" label shown inside the dialog's text button
  internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    DefaultRegularText(text = stringResource(R.string.need_help), color = Color.White)
  }

}
