/*
 * Builds a filled-in profile data screen from hard-coded sample items so it can be shown without
 * real user data. The item list mixes section headers with fields, and the header order sets how
 * the sections group. Every callback passed to the screen does nothing, so tapping or editing in
 * the sample has no effect.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.views.UiText
import java.util.Calendar

// Sample content for previewing the profile data screen.
object ComposableSingletonsProfileDataScreenKt {
  /**
   * Calendar months are zero-based, so set(1995, 8, 12) gives 12 September 1995 while keeping the
   * current time of day. The allergies text separates its two entries with a newline.
   */
  internal val lambda1: @Composable () -> Unit = {
    val items =
        listOf<ProfileDataItem>(
            BasicInformationHeader,
            GenderField(Gender.MALE),
            FirstNameField("John"),
            LastNameField("Doe"),
            BirthDayField(
                DateHelper.dateToShortDateString(
                    Calendar.getInstance().apply { set(1995, 8, 12) })),
            MoreInformationHeader,
            HeightField("185 cm"),
            WeightField("82 kg"),
            AllergiesField(UiText.DynamicString("Peanut\nSesame")))
    val viewState = ProfileDataViewState(isLoading = false, fields = items)
    val snackbarHostState = SnackbarHostState()
    ProfileDataScreen(
        viewState,
        snackbarHostState,
        { _, _ -> },
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
        {},
        {})
  }
}
