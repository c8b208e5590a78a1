/*
 * Loads the comparison arrangement into observable state and saves edits. When the view model is
 * created, it asks the repository for the arrangement that matches the current tracking-feature
 * state. That result goes into a private mutable flow, which the screen reads only through
 * viewState. Saving writes to preferences and then asks the screen to close.
 */
package com.welvovia.claire.feature.skinstatus.screens.settings

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.data.skinstatus.SkinStatusPreferences
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus
import com.welvovia.claire.feature.skinstatus.GetStateOfTrackingFeaturesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SkinStatusSettingsViewModel @Inject constructor(
    private val skinStatusPreferences: SkinStatusPreferences,
    private val skinStatusRepository: SkinStatusRepository,
    private val getStateOfTrackingFeaturesUseCase: GetStateOfTrackingFeaturesUseCase
) : EventViewModel<SkinStatusSettingsEvent>() {
    private val _viewState: MutableStateFlow<CalendarSettingsViewState> =
        MutableStateFlow(CalendarSettingsViewState())
    val viewState: StateFlow<CalendarSettingsViewState> = _viewState.asStateFlow()

    fun onSaveArrangement(arrangement: List<Pair<Int, ComparisonArrangementStatus>>) {
        skinStatusPreferences.comparisonArrangement = arrangement
        // Dismissal comes after the preference write, and viewState is left unchanged here.
        sendEventSync(SkinStatusSettingsEvent.Dismiss)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below _viewState,
     * which it writes to.
     */
    init {
        initializeCalendarTypes()
    }

    private fun initializeCalendarTypes() {
        val arrangement = skinStatusRepository.getComparisonArrangement(
            getStateOfTrackingFeaturesUseCase()
        )
        _viewState.update {
            it.copy(
                arrangement = arrangement
            )
        }
    }
}
