/*
 * Builds a profile dropdown row that offers every State value, each shown through its string
 * resource.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.utilities.stringResId
import com.welvovia.claire.core.utils.models.State
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

/**
 * The selected index is the value's position in State.entries, so the second entry selects 1; a
 * null state leaves nothing selected.
 */
data class StateField(
    val state: State?,
    val states: List<State> = State.entries
) : ProfileDataField.DropDownField(
    labelRes = R.string.edit_profile_state_title,
    selected = state?.let { State.entries.indexOf(it) },
    options = states.map { UiText.StringResource(it.stringResId) }
)
