/*
 * Loads the user's favourite skin cards from the repository, lets the screen switch single cards
 * on or off, and saves the list back. Results reach the UI through LiveData. isBusy is true while
 * a repository call runs, errorState receives any failure, and isSaveCompleted tells the screen
 * that saving is finished. fetchParameters should run before modifyParameter, because positions
 * index into the list it loads.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SkinCardFavoritesViewModel
@Inject
constructor(
    private val analytics: Analytics,
    private val skinStatusRepository: SkinStatusRepository,
    private val userPreferences: UserPreferences
) :
    ViewModel() {

    val _isBusy = MutableStateFlow(false)
    val _favoriteParameters =
        MutableStateFlow<List<SkinCardFavorites.FavoriteCard>>(emptyList())

    // Set only by modifyParameter. While it is false, saveParameters reports completion without
    // calling the repository.
    private var userMadeChanges: Boolean = false

    val isBusy = MutableLiveData(false)
    val errorState = MutableLiveData<Throwable?>(null)
    val favoriteParameters = MutableLiveData<List<SkinCardFavorites.FavoriteCard>>(emptyList())
    val isSaveCompleted = MutableLiveData(false)


    fun fetchParameters() {
        analytics.trackEvent(AnalyticsEvent.Highlights.Opened)
        isBusy.value = true
        viewModelScope.launch {
            try {
                // Sorting ascending by sortOrder fixes the positions that modifyParameter uses:
                // cards with sortOrder 3, 1, 2 end up at positions 2, 0, 1.
                val params = skinStatusRepository.getSkinCardFavorites().sortedBy { it.sortOrder }
                favoriteParameters.postValue(params)
            } catch (e: Exception) {
                errorState.value = e
            } finally {
                isBusy.value = false
            }
        }
    }

    fun modifyParameter(position: Int, isEnabled: Boolean) {
        // Changes the card object inside the current list, then assigns the same list again so
        // observers are notified. The position must lie within the list's bounds.
        favoriteParameters.value?.let {
            it[position].isEnabled = isEnabled
            favoriteParameters.value = it
            userMadeChanges = true
        }
    }

    fun saveParameters() {
        if (!userMadeChanges) {
            isSaveCompleted.postValue(true)
        } else {
            favoriteParameters.value?.let { params ->
                userPreferences.didSelectFavouriteParameters = true
                isBusy.value = true
                viewModelScope.launch {
                    try {
                        skinStatusRepository.saveSkinCardFavorites(
                            SkinCardFavorites(true, params)
                        )
                        // Joins the system names of the enabled cards, for example "a, b".
                        val event =
                            params.filter { it.isEnabled }.map { card: SkinCardFavorites.FavoriteCard ->
                                card.systemName
                            }.joinToString(", ")
                        analytics.trackEvent(AnalyticsEvent.Highlights.Edited(event))
                        // Runs only after the save returned, so completion is signalled and the
                        // event tracked only when the save succeeded.
                        isSaveCompleted.postValue(true)
                    } catch (e: Exception) {
                        errorState.value = e
                    } finally {
                        isBusy.value = false
                    }
                }
            } ?: run {
                // Reached only when the list's value is null.
                errorState.value = Throwable("Invalid state")
            }
        }
    }
}
