/*
 * Loads the user's achievements and exposes them to the UI as two read-only state flows: the
 * closest achievement not yet reached and the list of achievements already shown. getAchievements
 * reads the repository's cached list, fetches it only when that list is empty, and translates each
 * entry's text keys through the localization repository. Any failure during that work goes to the
 * error flow, which stays set until resetErrorMessage clears it.
 */
package com.welvovia.claire.feature.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement
import com.welvovia.claire.data.localizations.LocalizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AchievementsViewModel @Inject constructor(
    private val achievementRepository: AchievementRepository,
    private val localizationRepository: LocalizationRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    /**
     * Null until a load finds an unreached achievement; a later load that finds none leaves the
     * previous value in place.
     */
    private val _nextAchievement = MutableStateFlow<NextAchievementData?>(null)
    val nextAchievement: StateFlow<NextAchievementData?> = _nextAchievement.asStateFlow()

    /**
     * Empty until the first load succeeds; each successful load replaces the whole list.
     */
    private val _earnedAchievements = MutableStateFlow<List<TranslatedAchievement>>(emptyList())
    val earnedAchievements: StateFlow<List<TranslatedAchievement>> =
        _earnedAchievements.asStateFlow()

    /**
     * Null means no pending error; callers clear it with resetErrorMessage once it has been shown.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Each call starts its own coroutine in viewModelScope, so it ends when the ViewModel is
     * cleared, and repeated calls each redo the filtering and translation.
     */
    fun getAchievements() {
        viewModelScope.launch {
            try {
                // Use the already available achievements, loading them only when there are none
                val allAchievements =
                    achievementRepository.achievements.ifEmpty {
                        // Only reached when the cached list is empty; the fetched result is used
                        // even if it is empty too.
                        achievementRepository.getAchievements()
                    }

                // Keeps unshown achievements whose threshold is above the performed count and
                // takes the lowest threshold: with 7 performed and thresholds 5, 10 and 20, it
                // picks 10, giving a counter of 3 and progress 0.7.
                allAchievements
                    .filter { !it.isShown && it.measurements != null && (it.measurements ?: Int.MIN_VALUE) > userPreferences.measurementsPerformed }
                    .minByOrNull { it.measurements ?: 0 }
                    ?.let {
                        _nextAchievement.value = NextAchievementData(
                            nextAchievementCounter = it.measurements?.minus(userPreferences.measurementsPerformed),
                            progressIndicator = it.measurements?.let { measurement ->
                                userPreferences.measurementsPerformed.toFloat() / measurement
                            },
                            nextAchievement = TranslatedAchievement(
                                id = it.id,
                                imageUrl = it.imageUrl,
                                isShown = it.isShown,
                                measurements = it.measurements,
                                translatedDescription = localizationRepository.getString(it.descriptionKey),
                                translatedShortDescription = localizationRepository.getString(it.shortDescriptionKey),
                                translatedTitle = localizationRepository.getString(it.titleKey),
                                dateAccomplishedString = it.dateAccomplished?.getShortLocalDateTime(),
                            ),
                        )
                    }

                // Keeps only shown achievements, highest measurement first; entries with a null
                // measurement sort last.
                _earnedAchievements.value = allAchievements
                    .filter { it.isShown }
                    .sortedByDescending { it.measurements }
                    .map {
                        TranslatedAchievement(
                            id = it.id,
                            imageUrl = it.imageUrl,
                            isShown = it.isShown,
                            measurements = it.measurements,
                            translatedDescription = localizationRepository.getString(it.descriptionKey),
                            translatedShortDescription = localizationRepository.getString(it.shortDescriptionKey),
                            translatedTitle = localizationRepository.getString(it.titleKey),
                            dateAccomplishedString = it.dateAccomplished?.getShortLocalDateTime(),
                        )
                    }

            } catch (e: Throwable) {
                // If the failure comes after the next achievement was set, that value stays while
                // the earned list keeps its old contents.
                _errorMessage.value = e.getErrorMessage()
            }
        }
    }
}
