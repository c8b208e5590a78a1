package com.welvovia.claire.feature.measurement.routine

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.study.StudyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RoutineViewModel @Inject constructor(
    private val measurementPreferences: MeasurementPreferences,
    studyRepository: StudyRepository,
    userPreferences: UserPreferences,
) : EventViewModel<RoutineEvent>() {


    private val _routineViewState = MutableStateFlow(RoutineViewState())
    val routineViewState: StateFlow<RoutineViewState> = _routineViewState.asStateFlow()

    private val selfieRequired = studyRepository.getStudyConfigCache()?.selfieRequired ?: true

    private var isEveningMeasurement: Boolean

    private val timeOfMeasurement = OffsetDateTime.now()

    init {
        isEveningMeasurement = DateHelper.isEveningMeasurement(timeOfMeasurement)

        val moment = if (isEveningMeasurement) RoutineMoment.EVENING else RoutineMoment.MORNING

        _routineViewState.value =
            RoutineViewState(moment, userPreferences.isParticipatingInStudy)
    }

    fun onActionButtonClick() {
        if (!measurementPreferences.measurementFlow.requiresMeasurementInstructions()) {
            if (selfieRequired) {
                sendEventSync(RoutineEvent.NavigateToSelfieCreate)
            } else {
                sendEventSync(RoutineEvent.NavigateToMeasuring)
            }
        } else {
            sendEventSync(RoutineEvent.NavigateToMeasurementSteps)
        }
    }
}
