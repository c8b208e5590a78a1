/*
 * Builds the pager tabs for a skin-parameter detail screen and picks the starting tab from
 * navigation arguments read out of SavedStateHandle. The origin argument decides the data source:
 * highlighted cards across all sections, or every parameter of one section kind. Either loader
 * runs once from init in viewModelScope and publishes tabs, the selected index and the
 * all-parameters flag into viewState. Failures go out as one-shot messages on errorMessage, and
 * isLoading is cleared afterwards in every case.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.SkinStatusResult
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.feature.skinstatus.navigation.SkinParametersOrigin
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SkinParameterTabsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val localizationRepository: LocalizationRepository,
    private val skinStatusRepository: SkinStatusRepository
) : ViewModel() {

    /**
     * Each load copies the current state, so fields that a loader does not set keep their previous
     * values.
     */
    private val _viewState = MutableStateFlow(SkinParameterTabsViewState())
    val viewState: StateFlow<SkinParameterTabsViewState> = _viewState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel: send suspends until a collector takes the
     * message, and receiveAsFlow hands each message to only one collector.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * The !! makes construction throw if parameterId or origin is absent. Kind is optional and may
     * be null.
     */
    private val parameterId: Int = savedStateHandle["parameterId"]!!
    private val origin: SkinParametersOrigin = savedStateHandle["origin"]!!
    private val kind: Kind? = savedStateHandle["kind"]

    init {
        // Loading is started here, once per ViewModel instance, not on every screen collection.
        when (origin) {
            SkinParametersOrigin.HOME -> loadSkinCardFavorites(parameterId)
            SkinParametersOrigin.SKIN_REPORT -> loadAllSkinParameters(parameterId, kind)
        }
    }

    private fun loadSkinCardFavorites(parameterId: Int) {
        viewModelScope.launch {
            try {
                val skinCardHighlights = skinStatusRepository.getSkinCardHighlights()

                val parameters = mutableListOf<SkinSectionParameter>()
                // Flattens the cards of every section into one list, tagging each card with the id
                // of its own section.
                skinCardHighlights.sectionList.forEach { highlight ->
                    parameters.addAll(highlight.cards.map { it.toSkinSectionParameter(highlight.sectionId) })
                }
                // Example: ids 10, 20 and 30 with sortOrder 3, 1 and 2 become [20, 30, 10]. The
                // guard skips sorting for zero or one items.
                if (parameters.size > 1) parameters.sortBy { it.sortOrder }

                // With the example above, parameterId 30 gives index 1. An id that is not in the
                // list gives -1, which is stored unchanged.
                val selectedItem = parameters.indexOfFirst { it.id == parameterId }

                // The page is the position after sorting. The name comes from the localization key
                // under "key", or is empty if there is none.
                val tabs = parameters.mapIndexed { index, item ->
                    SkinParameterTab(
                        id = item.id!!,
                        tabSortOrder = index,
                        name = item.name["key"]?.let { localizationRepository.getString(it) } ?: "",
                        section = item.section
                    )
                }
                _viewState.update {
                    it.copy(
                        isInitialLoadBusy = false,
                        tabs = tabs,
                        selectedTabIndex = selectedItem,
                        isScrollableTabRow = false
                    )
                }
            } catch (e: Exception) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                // Runs after success, failure or cancellation. After a failure it runs only once
                // the error send has returned.
                _viewState.update { it.copy(isInitialLoadBusy = false) }
            }
        }
    }

    private fun loadAllSkinParameters(skinParameterId: Int, kind: Kind?) {
        // Falls back to AGING when no kind was passed.
        val actualKind = kind ?: Kind.AGING
        viewModelScope.launch {
            try {
                val result = skinStatusRepository.getSkinSection(section = actualKind)
                when (result) {
                    is SkinStatusResult.Success -> {
                        // If data or parameters is null, no tabs are published; only finally
                        // clears isLoading. Parameters keep the repository's order and are not
                        // sorted.
                        result.data?.parameters?.let { parameters ->
                            val selectedItem = parameters.indexOfFirst { it.id == skinParameterId }

                            val tabs = parameters.mapIndexed { index, item ->
                                SkinParameterTab(
                                    id = item.id!!,
                                    tabSortOrder = index,
                                    name = item.name["key"]?.let { localizationRepository.getString(it) } ?: "",
                                    section = actualKind
                                )
                            }

                            // Every tab here carries actualKind, while favorite tabs carry each
                            // card's own section.
                            _viewState.update {
                                it.copy(
                                    isInitialLoadBusy = false,
                                    tabs = tabs,
                                    selectedTabIndex = selectedItem,
                                    isScrollableTabRow = true
                                )
                            }
                        }
                    }

                    is SkinStatusResult.Failed -> _errorMessage.send(result.exception.getErrorMessage())
                }
            } catch (e: Exception) {
                // Catches thrown exceptions, separately from the Failed results handled above.
                _errorMessage.send(e.getErrorMessage())
            } finally {
                _viewState.update { it.copy(isInitialLoadBusy = false) }
            }
        }
    }
}
