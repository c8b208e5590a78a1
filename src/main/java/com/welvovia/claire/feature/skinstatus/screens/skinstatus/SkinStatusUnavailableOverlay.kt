/*
 * Draws a full-screen locked-report background with a centred title and subtitle. It is used to
 * show that skin status content cannot be viewed.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.skinstatus.R

@Composable
fun SkinStatusUnavailableOverlay(
  title: String,
  subtitle: String = "",
) {
  // Reads the theme's spacing values once for the horizontal padding below.
  val sizing = MaterialTheme.sizing
  // The background is painted before the padding, so the image fills the whole area while only the
  // text is inset by the xLarge spacing. FillBounds stretches the image to both dimensions, which
  // can distort it.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .paint(
        painter = painterResource(R.drawable.background_skinreport_locked),
        contentScale = ContentScale.FillBounds,
      )
      .padding(horizontal = sizing.xLarge),
  ) {
    // The fixed top padding places the title at a set distance from the top of the overlay.
    DefaultSemiBoldText(
      text = title,
      textAlign = TextAlign.Center,
      textSize = TextSize.LARGE.sp,
      modifier = Modifier.fillMaxWidth().padding(top = 108.dp),
    )
    // The subtitle is always composed, even when empty, so its top spacing still applies.
    DefaultRegularText(
      text = subtitle,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = MaterialTheme.sizing.medium),
    )
  }
}

@Preview
@Composable
fun Preview_InterstitialCard() {
  // Wraps the preview in the app theme so that MaterialTheme.sizing and the text styles can
  // resolve.
  SkinlyTheme {
    SkinStatusUnavailableOverlay("test", "hallo")
  }
}
