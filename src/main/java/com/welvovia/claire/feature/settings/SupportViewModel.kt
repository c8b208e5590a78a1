package com.welvovia.claire.feature.settings

import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Both flows are computed once, at construction. Later preference changes are not seen until a new
 * instance is created.
 */
class SupportViewModel @Inject constructor(private val analytics: Analytics, userPreferences: UserPreferences) : ViewModel() {

    // The available support options
    private val _supportOptions = MutableStateFlow<List<SupportOption>?>(null)
    /**
     * This stays null for study participants, because init only assigns it in the non-study
     * branch.
     */
    val supportOptions = _supportOptions.asStateFlow()

    // Whether or not to display the study contact details
    private val _displayContactDetails = MutableStateFlow(false)
    val displayContactDetails = _displayContactDetails.asStateFlow()

    /**
     * Initializes this [ViewModel].
     */
    init {
        // Exactly one of the two flows leaves its default: participants get contact details,
        // everyone else gets the FAQ and Contact Us options.
        if (userPreferences.isParticipatingInStudy) {
            // Display the study contact details
            _displayContactDetails.value = true
        } else {
            // Get the FAQ URL resource ID
            val faqUrlResourceId = WebIntent.getFaqUrlResourceId(userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)

            // Get the Contact Us URL resource ID
            val contactUsUrlResourceId = WebIntent.getContactUsUrlResourceId(userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)

            // Prepare the available options
            _supportOptions.value = listOf(
                SupportOption(R.drawable.support_faq, R.string.menu_faq, faqUrlResourceId),
                SupportOption(R.drawable.support_contact, R.string.menu_contact_us, contactUsUrlResourceId),
            )
        }
    }
}
