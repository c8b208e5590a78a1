/*
 * Works out which unseen achievements the user has now earned and drives the animation on the
 * new-achievement screen. checkAchievements filters the repository's list against the stored
 * measurement count and picks the one with the highest threshold to show. It then saves the earned
 * ids and publishes a START view state with a counter range. onTransitionCompleted later reports
 * that choice, so it should follow a successful check.
 */
package com.welvovia.claire.feature.achievements

import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.achievements.AchievementRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AchievementNewViewModel @Inject constructor(
    private val achievementRepository: AchievementRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<AchievementNewEvent>() {

    /**
     * The state of AchievementNewScreen: START with the counter range once the achievements are checked.
     */
    private val _viewState = MutableStateFlow(AchievementNewViewState())
    val viewState: StateFlow<AchievementNewViewState> = _viewState.asStateFlow()

    var counterValues: Pair<Int, Int>? = null
        private set

    private var hasEarnedMultipleAchievements = false

    val numberOfNewAchievements: SingleLiveEvent<Int> = SingleLiveEvent()

    var errorState: SingleLiveEvent<Throwable> = SingleLiveEvent()

    val onTransitionCompleted = SingleLiveEvent<Pair<Boolean, String>>()

    /**
     * Left empty when no achievement qualifies or before checkAchievements has run.
     */
    private var achievementIdToShow: String = ""

    fun checkAchievements() {
        viewModelScope.launch {
            try {
                // Keeps only achievements not yet shown whose threshold is set and already
                // reached; with 30 measurements performed, thresholds 10 and 25 pass and 50 does
                // not.
                val achievements = achievementRepository.getAchievements()
                    .filter { !it.isShown && it.measurements != null && (it.measurements ?: Int.MAX_VALUE) <= userPreferences.measurementsPerformed }

                hasEarnedMultipleAchievements = achievements.size > 1

                var maxMeasurements = -1
                achievements.forEach {
                    // The strict comparison keeps the first of equal thresholds; for 10 and 25
                    // this ends with 25 and that achievement's id.
                    if (it.measurements!! > maxMeasurements) {
                        maxMeasurements = it.measurements!!
                        achievementIdToShow = it.id
                    }
                }
                // No new achievement: count towards the current number of measurements
                if (maxMeasurements == -1) {
                    // With 7 measurements and nothing earned, the counter range becomes -3 to 7.
                    maxMeasurements = userPreferences.measurementsPerformed
                }

                // The counter always spans the 10 values below the target, for example 15 to 25
                // for a threshold of 25.
                counterValues = Pair(maxMeasurements - 10, maxMeasurements)

                numberOfNewAchievements.value = achievements.size

                val achievementIdList = achievements.map { it.id }
                achievementRepository.saveAchievements(achievementIdList)

                _viewState.value = AchievementNewViewState(
                    AnimationState.START, Pair(maxMeasurements - 10, maxMeasurements), hasEarnedMultipleAchievements, achievementIdToShow
                )

            } catch (exception: Throwable) {
                // Any failure, in loading or saving, reports the error and sends the user to the
                // achievements list instead of animating.
                errorState.postValue(exception)
                sendEvent(AchievementNewEvent.NavigateToAchievements)
            }
        }
    }

    fun onTransitionCompleted() {
        onTransitionCompleted.postValue(Pair(hasEarnedMultipleAchievements, achievementIdToShow))
    }
}
