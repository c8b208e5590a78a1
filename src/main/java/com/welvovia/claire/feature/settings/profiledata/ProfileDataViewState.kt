/*
 * Holds the profile data screen's display state. It starts in loading with editing disabled, no
 * fields, nothing being saved and no dialogs shown.
 */
package com.welvovia.claire.feature.settings.profiledata

data class ProfileDataViewState(
    val isLoading: Boolean = true,
    val isEditable: Boolean = false,
    val fields: List<ProfileDataItem> = listOf(),
    val fieldLabelResSaving: Int? = null,
    val presentProfileEditUnavailableDialog: Boolean = false,
    val presentRequiredFieldDialog: Boolean = false,
    val hasError: Boolean = false
)
