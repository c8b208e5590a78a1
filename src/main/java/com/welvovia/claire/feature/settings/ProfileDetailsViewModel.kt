/*
 * Exposes a fixed profile layout as a StateFlow of sections, each pairing a section header string
 * resource with rows. A row holds a label string resource, a display value and a ProfileInputType.
 * The list is set once in init, and nothing in this class changes it afterwards.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.ViewModel
import com.welvovia.claire.feature.settings.models.ProfileDetails
import com.welvovia.claire.feature.settings.models.ProfileInputType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unlike the other view models here, this one takes no constructor arguments and reads nothing
 * from user preferences.
 */
class ProfileDetailsViewModel: ViewModel() {

    /**
     * The empty start value is replaced in init before the constructor returns.
     */
    private val _profileDetails = MutableStateFlow<List<ProfileDetails>>(emptyList())
    val profileDetails: StateFlow<List<ProfileDetails>> = _profileDetails.asStateFlow()

    init {
        // Sections and rows keep list order: the first section has four TEXT rows, and the second
        // has two NUMBER rows for height and weight.
        _profileDetails.value = listOf(
            ProfileDetails(
                sectionHeader = R.string.menu_contact_info,
                rows = listOf(
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_gender,
                        value = "GENDER",
                        inputType = ProfileInputType.TEXT
                    ),
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_first_name,
                        value = "FIRST NAME",
                        inputType = ProfileInputType.TEXT
                    ),
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_surname,
                        value = "SURNAME",
                        inputType = ProfileInputType.TEXT
                    ),
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_birthday,
                        value = "BIRTHDAY",
                        inputType = ProfileInputType.TEXT
                    )
                )
            ),
            ProfileDetails(
                sectionHeader = R.string.menu_legal_notice,
                rows = listOf(
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_height,
                        value = "HEIGHT",
                        inputType = ProfileInputType.NUMBER
                    ),
                    ProfileDetails.ProfileDetailRow(
                        labelStringResourceId = R.string.sign_up_weight,
                        value = "WEIGHT",
                        inputType = ProfileInputType.NUMBER
                    )
                )
            )
        )
    }
}
