/*
 * Loads one achievement by id and exposes it, with its text translated, as a StateFlow for the
 * info screen. getAchievement runs in viewModelScope, fetches the full list from
 * AchievementRepository and builds a TranslatedAchievement through LocalizationRepository.
 */
package com.welvovia.claire.feature.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.data.achievements.TranslatedAchievement
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.localizations.LocalizationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AchievementInfoViewModel @Inject constructor(
    private val achievementRepository: AchievementRepository,
    private val localizationRepository: LocalizationRepository,
) : ViewModel() {

    /**
     * Stays null until a lookup finds a match, so observers must handle the null case.
     */
    private val _achievement: MutableStateFlow<TranslatedAchievement?> =
        MutableStateFlow(null)
    val achievement: StateFlow<TranslatedAchievement?> = _achievement.asStateFlow()

    fun getAchievement(achievementId: String) = viewModelScope.launch {
        // Picks the first achievement whose id matches; if none does, the state keeps whatever
        // value it already had.
        val achievement = achievementRepository.getAchievements().firstOrNull { it.id == achievementId }
        if(achievement != null) {
            // The three text keys are resolved to strings here; a null dateAccomplished leaves
            // dateAccomplishedString null.
            _achievement.value = TranslatedAchievement(
                id = achievement.id,
                imageUrl = achievement.imageUrl,
                isShown = achievement.isShown,
                measurements = achievement.measurements,
                translatedDescription = localizationRepository.getString(achievement.descriptionKey),
                translatedShortDescription = localizationRepository.getString(achievement.shortDescriptionKey),
                translatedTitle = localizationRepository.getString(achievement.titleKey),
                dateAccomplishedString = achievement.dateAccomplished?.getShortLocalDateTime(),
            )
        }
    }
}
