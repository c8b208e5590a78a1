/*
 * Holds composable lambdas in an object, so each lambda is created once and shared by every caller
 * instead of being rebuilt at each call site. The first three are small reusable slot contents: a
 * trailing chevron, a question-mark badge and a loading spinner. The last three render sample rows
 * with fixed values, covering a text field, a birthday field and a state drop-down.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.State
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing

// Reusable composable content for profile data rows and their previews.
object ComposableSingletonsProfileDataRowKt {
  /**
   * The chevron is shifted right by the theme's medium size and tinted peacock blue; its null
   * content description leaves it out of accessibility announcements.
   */
  internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ChevronRight,
        contentDescription = null,
        modifier = Modifier.offset(x = MaterialTheme.sizing.medium),
        tint = color_peacock_blue)
  }

  /**
   * The badge comes from the core drawable resources and also has no content description.
   */
  internal val lambda2: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.question_mark_badge), contentDescription = null)
  }

  /**
   * The spinner is indeterminate, and its diameter is tied to the theme's large size.
   */
  internal val lambda3: @Composable () -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(MaterialTheme.sizing.large))
  }

  /**
   * Passes fixed boolean flags, true then false, to show a single populated first-name row.
   */
  internal val lambda4: @Composable () -> Unit = {
    ProfileDataFieldRow(FirstNameField("First name"), true, false)
  }

  internal val lambda5: @Composable () -> Unit = {
    ProfileDataFieldRow(BirthDayField("03-08-1972"), true, false)
  }

  /**
   * The two-argument selection callback ignores both arguments, so picking a state in this sample
   * changes nothing.
   */
  internal val lambda6: @Composable () -> Unit = {
    DropDownFieldRow(StateField(State.CALIFORNIA), true, false, { _, _ -> })
  }
}
