/*
 * Builds the skin status tab screen's state once, at construction, from the navigation argument,
 * the study repository's cached config and the user's preferences. The tabs are every Kind sorted
 * by tabSortOrder, and the starting tab comes from the requested kind. The result is exposed
 * read-only through viewState and never changes later.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.currentPhase
import com.welvovia.claire.feature.skinstatus.extensions.tabSortOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SkinStatusTabsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  studyRepository: StudyRepository,
  userPreferences: UserPreferences,
) : ViewModel() {
  /**
   * Throws IllegalArgumentException when the saved state has no "kind" entry.
   */
  private val kind = requireNotNull(savedStateHandle.get<Kind>("kind"))
  /**
   * A missing config cache or phase makes this false, so the study counts as not ended.
   */
  private val studyIsOver = studyRepository.getStudyConfigCache()?.currentPhase?.phaseType == PhaseType.ENDED
  /**
   * The starting index uses the requested kind's tabSortOrder, the same key the tabs are sorted
   * by. The screen is inactive only for study participants whose study has ended. The countdown
   * stays null when the user has no REPORTS feature.
   */
  private val _viewState = MutableStateFlow(
    SkinStatusTabsViewState(
      tabs = Kind.entries.sortedBy { it.tabSortOrder },
      initialTabIndex = kind.tabSortOrder,
      isInactiveDueToEndOfStudy = userPreferences.isParticipatingInStudy && studyIsOver,
      isSkinReportUnlocked = userPreferences.isSkinReportEnabled,
      unlockCountdown = userPreferences.userFeatures.find { it.featureType == FeatureType.REPORTS }?.unlockCountdown,
    ),
  )
  val viewState: StateFlow<SkinStatusTabsViewState> = _viewState.asStateFlow()
}
