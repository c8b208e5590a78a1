/*
 * Loads the skin card favorites, lets the user toggle which cards are enabled (at most three), and
 * saves the result. On creation the cards are fetched, sorted by sortOrder and given localized
 * names, then published through favoriteParameters while isBusy marks the work. Toggles only
 * change the in-memory list. saveParameters writes that list and then sends a Dismiss event. Load
 * and save failures are sent through errorMessage.
 */
package com.welvovia.claire.feature.skinstatus.screens.favorites

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SkinCardFavoritesViewModel @Inject constructor(
    internal val analytics: Analytics,
    private val localizationRepository: LocalizationRepository,
    internal val skinStatusRepository: SkinStatusRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<SkinCardFavoritesEvent>() {
    //region Properties
    private var userMadeChanges = false

    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    private var _favoriteParameters = MutableStateFlow<List<SkinCardFavorites.FavoriteCard>>(emptyList())
    val favoriteParameters = _favoriteParameters.asStateFlow()

    /**
     * A default Channel has no buffer, so each error send suspends its coroutine until the UI
     * collects the message.
     */
    internal val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()
    //endregion

    //region Init
    init {
        fetchParameters()
    }
    //endregion

    //region General
    private fun fetchParameters() {
        analytics.trackEvent(AnalyticsEvent.Highlights.Opened)
        _isBusy.value = true
        viewModelScope.launch {
            try {
                val favoriteParameters = skinStatusRepository.getSkinCardFavorites()
                _favoriteParameters.value = favoriteParameters
                    .sortedBy { parameter -> parameter.sortOrder }
                    .map {
                        // Line breaks in the localized text become spaces, so "A\nB" is shown as
                        // "A B".
                        val displayName = localizationRepository.getString(it.displayName).replace("\n", " ")
                        it.copy(displayName = displayName)
                    }
            } catch (e: Exception) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                _isBusy.value = false
            }
        }
    }

    fun modifyParameter(position: Int, isEnabled: Boolean) {
        val favoriteParameters = _favoriteParameters.value
        // Enabling is refused once three cards are enabled, but disabling always goes through.
        // With three enabled, modifyParameter(4, true) changes nothing, while modifyParameter(0,
        // false) applies.
        if (favoriteParameters
                .filter { it.isEnabled }.size == MAX_SELECTED_FAVORITES && isEnabled
        ) return

        // Only the card at position is replaced. A position outside the list leaves every card as
        // it was, yet userMadeChanges is still set below.
        _favoriteParameters.value = _favoriteParameters.value.mapIndexed { index, parameter ->
            if (index != position) return@mapIndexed parameter

            parameter.copy(isEnabled = isEnabled)
        }

        userMadeChanges = true
    }

    fun saveParameters() {
        // If nothing was toggled, the screen is dismissed at once and nothing is saved.
        if (!userMadeChanges) {
            sendEventSync(SkinCardFavoritesEvent.Dismiss)
            return
        }

        val favoriteParameters = _favoriteParameters.value
        // An empty list returns without saving or dismissing.
        if (favoriteParameters.isEmpty()) return

        // The flag is set before the save runs, so it stays true even if the save fails.
        userPreferences.didSelectFavouriteParameters = true
        _isBusy.value = true
        viewModelScope.launch {
            try {
                skinStatusRepository.saveSkinCardFavorites(
                    SkinCardFavorites(true, favoriteParameters)
                )
            } catch (e: Exception) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                // Running this in finally means analytics and Dismiss happen whether or not the
                // save succeeded. After a failure, they wait until the error message has been
                // collected.
                val selectedParameters = favoriteParameters.filter { it.isEnabled }
                    .joinToString(", ") { it.systemName }
                analytics.trackEvent(AnalyticsEvent.Highlights.Edited(selectedParameters))

                sendEventSync(SkinCardFavoritesEvent.Dismiss)
            }
        }
    }
    //endregion

    //region Companion Object
    companion object {
        /**
         * This is the limit checked in modifyParameter.
         */
        private const val MAX_SELECTED_FAVORITES = 3
    }
    //endregion
}
