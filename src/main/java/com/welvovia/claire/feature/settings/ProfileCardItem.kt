/*
 * Holds profile data and draws the profile card from it when invoked with a lazy item scope.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.settings.composables.ProfileCard
import com.welvovia.claire.feature.settings.models.ProfileData

/**
 * Renders the profile card.
 */
class ProfileCardItem(private val profileData: ProfileData) {
    /**
     * Being composable, invoke can only be called from other composable code.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ProfileCard(profileData)
    }
}
