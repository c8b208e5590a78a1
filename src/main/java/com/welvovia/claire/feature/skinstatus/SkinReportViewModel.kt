/*
 * Builds the skin report screen state once, in init, from the cached study config and the user
 * preferences, and publishes it through LiveData. Later changes to either source are not reflected
 * in this instance.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.currentPhase
import javax.inject.Inject

class SkinReportViewModel @Inject constructor(
    studyRepository: StudyRepository,
    userPreferences: UserPreferences
) : ViewModel() {

    val skinReportViewState = MutableLiveData<SkinReportViewState>()

    init {
        val cache = studyRepository.getStudyConfigCache()
        // A missing cache or a missing phase makes this false, so the study counts as not ended.
        val isStudyEnded = cache?.currentPhase?.phaseType == PhaseType.ENDED
        // Only study participants become inactive when the study has ended
        val isInactiveDueToEndOfStudy = userPreferences.isParticipatingInStudy && isStudyEnded
        val isSkinReportUnlocked = userPreferences.isSkinReportEnabled
        // Takes the countdown of the first REPORTS feature; if there is no such feature, it stays
        // null.
        val unlockCountDown = userPreferences.userFeatures.firstOrNull {
            it.featureType == FeatureType.REPORTS
        }?.unlockCountdown

        skinReportViewState.value = SkinReportViewState(
            isInactiveDueToEndOfStudy,
            isSkinReportUnlocked,
            unlockCountDown
        )
    }
}
