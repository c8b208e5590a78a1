/*
 * Backs the home screen with one ViewModel that gathers profile, measurement, study, skin report,
 * interstitial, firmware and certificate data from injected repositories and preferences and
 * exposes it as LiveData fields and one-shot events. The init block subscribes to the app event
 * bus, seeds viewState with placeholders and builds the feature buttons. Each onResume then
 * refreshes everything: buttons and the cached skin report first, then several coroutines that
 * each copy the current viewState and replace only their own fields. The isStudyActive flag, which
 * only updateStudyStatus changes, gates every feature button and all skin report loading.
 * connectToClaireJob tracks a single device discovery, so a new discovery waits for a cancelled
 * one to finish.
 */
package com.welvovia.claire.feature.home

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.FileLoader
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.wificonnectivity.CertificatesHelper
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.interstitials.InterstitialEvent
import com.welvovia.claire.data.interstitials.InterstitialRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.allConsentsAccepted
import com.welvovia.claire.data.study.currentPhase
import com.welvovia.claire.data.study.nextPhase
import com.welvovia.claire.data.study.progress
import com.welvovia.claire.data.user.UserRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All dependencies come in through the injected constructor; localizationRepository is the only
 * public one, so the screen can read it directly.
 */
class HomeViewModel @Inject constructor(
    private val analytics: Analytics,
    private val appEventBus: AppEventBus,
    private val claireClient: ClaireClient,
    private val fileLoader: FileLoader,
    private val achievementRepository: AchievementRepository,
    private val allergyRepository: AllergyRepository,
    private val daysyRepository: DaysyRepository,
    private val dermatitisRepository: DermatitisRepository,
    private val deviceRepository: DeviceRepository,
    private val interstitialRepository: InterstitialRepository,
    val localizationRepository: LocalizationRepository,
    private val measurementRepository: MeasurementRepository,
    private val moodRepository: MoodRepository,
    private val nutritionRepository: NutritionRepository,
    private val ovulationRepository: OvulationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val skinStatusRepository: SkinStatusRepository,
    private val sleepRepository: SleepRepository,
    private val studyRepository: StudyRepository,
    private val userRepository: UserRepository,
    private val devicePreferences: DevicePreferences,
    private val measurementPreferences: MeasurementPreferences,
    private val ovulationPreferences: OvulationPreferences,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    /**
     * Latest device discovery coroutine; connectToClaireDevice checks whether it has finished
     * before starting another.
     */
    private var connectToClaireJob: Job? = null
    /**
     * Created anew on each onResume on the calling thread's Looper, and set to null by
     * cancelTimerForMeasurements; it stays null when that thread has no Looper.
     */
    private var delayedMeasurementsHandler: Handler? = null
    /**
     * Carries the connect result together with the starting point that was passed in, so the
     * observer can tell which entry point started the discovery.
     */
    val deviceConnectedResult: SingleLiveEvent<Pair<ConnectResult, DeviceDiscoveryStartingPoint>> = SingleLiveEvent()
    val updateFirmwareNeeded: SingleLiveEvent<FirmwareUpdate> = SingleLiveEvent()
    val updateCertificatesNeeded: SingleLiveEvent<Unit> = SingleLiveEvent()
    val updateUserAddressNeeded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val needsUpdateFemaleHealthSetup: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val interstitials = MutableLiveData<List<Interstitial>>()
    val isSkinReportAvailable = MutableLiveData(false)
    /**
     * Starts as Loading and is replaced by Sections or Unavailable from loadInitialSkinReportInfo
     * or updateSkinReportInfo.
     */
    var skinSectionData = HistoryLiveData<SkinSectionData>().apply { value = SkinSectionData.Loading }
    val isHighlightsAvailable = MutableLiveData(false)
    val showAddHighlightsButton = MutableLiveData(false)
    val skinCardHighlights = MutableLiveData<List<SkinSectionParameter>>()
    val viewState = MutableLiveData<HomeViewState>()
    /**
     * Receives the throwable from most failing coroutines; updateInfo resets it to null after
     * measurements load successfully.
     */
    var errorState: SingleLiveEvent<Throwable?> = SingleLiveEvent()
    /**
     * These flags are first computed during construction; updateButtons recomputes all of them on
     * every onResume and after each study status load.
     */
    val isMeasuringAvailable = MutableLiveData(getShowMeasuringButton())
    val isProductUsageAvailable = MutableLiveData(getShowProductUsageButton())
    val isCycleTrackingAvailable = MutableLiveData(getShowCycleTrackingButton())
    val isDaysyTrackingAvailable = MutableLiveData(getShowDaysyTrackingButton())
    val isNutritionAvailable = MutableLiveData(getShowNutritionButton())
    val isSleepTrackingAvailable = MutableLiveData(getShowSleepTrackingButton())
    val isAllergyTrackingAvailable = MutableLiveData(getShowAllergyTrackingButton())
    val isMoodTrackingAvailable = MutableLiveData(getShowMoodTrackingButton())
    val isDermatitisTrackingAvailable = MutableLiveData(getShowDermatitisTrackingButton())
    val isExplorationModeAvailable = MutableLiveData(getShowExplorationModeButton())
    val isDiscoveryForExplorationModeInProgress = MutableLiveData(false)
    val featureButtonsInfo = MutableLiveData<List<FeatureButtonInfo>>()
    val navigateToAchievement = SingleLiveEvent<Unit>()
    val showDeviceRegistrationAlert = SingleLiveEvent<Unit>()
    val showFirstStartUpHint = MutableLiveData(false)

    /**
     * Only updateStudyStatus changes this flag. For study participants it becomes false once
     * consents are missing or the current phase is ENDED. While it is false, every feature button
     * getter returns false, and skin report and highlight loading return early.
     */
    private var isStudyActive = true

    /**
     * Width of the achievement window in checkAchievements: an achievement with a threshold of 10
     * qualifies while measurementsPerformed is between 10 and 40.
     */
    private val measurementRange = 30
    /**
     * Runs a single measurements refresh 10 seconds after onResume; it does not post itself again.
     */
    private val delayedMeasurementsRunnable = Runnable { updateMeasurementsInfo() }
    private val delayMeasurementsMillis: Long = 10_000L

    /**
     * One-shot flag that checkUpdate consumes; its initial value comes from the measurement
     * reminder preference, and skipFirmwareUpdateDialog() sets it again.
     */
    private var skipFirmwareUpdateDialog: Boolean = measurementPreferences.shouldShowMeasurementReminder
    /**
     * In-memory copy of the flow; updateInfo writes the same value to the field and to
     * measurementPreferences.
     */
    private var measurementFlow: MeasurementFlow = measurementPreferences.measurementFlow

    /**
     * A null section is ignored; otherwise the section's kind value is emitted on the app event
     * bus from inside a viewModelScope coroutine.
     */
    fun onSkinSectionClicked(section: SkinReportSummary.Speedometer?) {
        section?.let {
            viewModelScope.launch {
                appEventBus.emit(AppEvent.SpeedometerSelected(section.kind.value))
            }
        }
    }

    init {
        // Only StartDiscoveryMeasurement is handled here: it cancels any running discovery and
        // clears the in-progress flag. Every other event is ignored, including the
        // StartDiscoveryExploration that this class emits itself.
        appEventBus.subscribe(viewModelScope) { event ->
            when (event) {
                AppEvent.StartDiscoveryMeasurement -> {
                    cancelConnectToClaireDevice()
                    isDiscoveryForExplorationModeInProgress.value = false
                }

                else -> Unit
            }
        }

        isSkinReportAvailable.postValue(skinStatusRepository.isFeatureReportsEnabled)

        // Placeholder state: the loading indicator is on and the measurement days are empty. All
        // study fields stay null until updateStudyStatus fills them.
        viewState.value = HomeViewState(
            showInitialLoading = true,
            userName = userPreferences.firstName,
            latestSync = null,
            nextFeatureUnlock = null,
            measurementsInfo = measurementRepository.getEmptyMeasurementsADay(),
            userActivityInfo = null,
            showMeasurementReminder = measurementPreferences.shouldShowMeasurementReminder,
            studyProgress = null,
            studyStartDate = null,
            studyEndDate = null,
            currentStudyPhase = null,
            studyConfiguration = null,
            nextStudyPhase = null,
            daysLeftStudy = null,
            isParticipatingInStudy = userPreferences.isParticipatingInStudy,
            newStudyAvailable = false,
        )

        // Built here without a sleep average; onResume rebuilds the buttons with one when sleep is
        // unlocked.
        updateFeatureButtonsInfo()
    }

    /**
     * Persists that the hint was seen, so the first-startup branch in onResume is not taken again.
     */
    fun onFirstStartUpHintDismiss() {
        userPreferences.didSeeFirstStartupHint = true
        showFirstStartUpHint.value = false
    }

    /**
     * Removes the pending 10-second refresh and drops the handler; the next onResume creates a new
     * one.
     */
    fun cancelTimerForMeasurements() {
        delayedMeasurementsHandler?.removeCallbacks(delayedMeasurementsRunnable)
        delayedMeasurementsHandler = null
    }

    fun sendEventInterstitialScroll() {
        analytics.trackEvent(AnalyticsEvent.LandingPage.InterstitialScroll)
    }

    fun sendEventSkinReportScroll() {
        analytics.trackEvent(AnalyticsEvent.LandingPage.SkinReportScroll)
    }

    fun sendEventPullToRefresh() {
        analytics.trackEvent(AnalyticsEvent.LandingPage.PullToRefresh)
    }

    /**
     * Measuring needs only an active study. Every tracker getter below also requires its
     * repository to report tracking as enabled.
     */
    private fun getShowMeasuringButton(): Boolean {
        return isStudyActive
    }

    private fun getShowCycleTrackingButton(): Boolean {
        return isStudyActive && ovulationRepository.isTrackingEnabled()
    }

    private fun getShowDaysyTrackingButton(): Boolean {
        return isStudyActive && daysyRepository.isTrackingEnabled()
    }

    private fun getShowProductUsageButton(): Boolean {
        return isStudyActive && productUsageRepository.isTrackingEnabled()
    }

    private fun getShowNutritionButton(): Boolean {
        return isStudyActive && nutritionRepository.isTrackingEnabled()
    }

    private fun getShowSleepTrackingButton(): Boolean {
        return isStudyActive && sleepRepository.isTrackingEnabled()
    }

    private fun getShowAllergyTrackingButton(): Boolean {
        return isStudyActive && allergyRepository.isTrackingEnabled()
    }

    private fun getShowMoodTrackingButton(): Boolean {
        return isStudyActive && moodRepository.isTrackingEnabled()
    }

    private fun getShowDermatitisTrackingButton(): Boolean {
        return isStudyActive && dermatitisRepository.isTrackingEnabled()
    }

    /**
     * Exploration mode needs an active study, the user's exploration flag and a stored device
     * protocol version other than 2.
     */
    private fun getShowExplorationModeButton(): Boolean {
        // Devices using protocol version 2 do not support exploration mode
        val deviceProtocolUnsupportExplorationMode = devicePreferences.deviceProtocolVersion == 2.toByte()

        return isStudyActive && userPreferences.isExplorationModeEnabled && !deviceProtocolUnsupportExplorationMode
    }

    /**
     * Uses setValue on every field, so it must run on the main thread; the call from
     * updateStudyStatus runs inside viewModelScope.
     */
    private fun updateButtons() {
        isMeasuringAvailable.value = getShowMeasuringButton()
        isCycleTrackingAvailable.value = getShowCycleTrackingButton()
        isDaysyTrackingAvailable.value = getShowDaysyTrackingButton()
        isProductUsageAvailable.value = getShowProductUsageButton()
        isNutritionAvailable.value = getShowNutritionButton()
        isSleepTrackingAvailable.value = getShowSleepTrackingButton()
        isAllergyTrackingAvailable.value = getShowAllergyTrackingButton()
        isMoodTrackingAvailable.value = getShowMoodTrackingButton()
        isDermatitisTrackingAvailable.value = getShowDermatitisTrackingButton()
        isExplorationModeAvailable.value = getShowExplorationModeButton()
    }

    /**
     * Order matters here. The timer is reset first, then buttons and the cached skin report update
     * synchronously, so the screen shows local data before any network call. After that, the
     * profile, measurements, study and interstitial loads start as coroutines, and at most one
     * prompt is chosen.
     */
    fun onResume() {
        delayedMeasurementsHandler = Looper.myLooper()?.let { Handler(it) }
        // Removing before posting keeps at most one pending refresh on this handler.
        delayedMeasurementsHandler?.removeCallbacks(delayedMeasurementsRunnable)
        delayedMeasurementsHandler?.postDelayed(delayedMeasurementsRunnable, delayMeasurementsMillis)

        updateButtons()
        loadInitialSkinReportInfo()

        // Resets the chart to empty days until updateInfo merges the loaded measurements into it.
        viewState.value = viewState.value?.copy(
            measurementsInfo = measurementRepository.getEmptyMeasurementsADay(),
        )

        // These steps run in sequence inside one coroutine. The profile comes first. The
        // certificate check runs only when checkUpdate did not request a firmware dialog. The
        // buttons are then rebuilt with this week's sleep average, or null when sleep is locked.
        // The first throwable skips the remaining steps and is posted to errorState.
        viewModelScope.launch {
            try {
                updateUserProfile()
                if (!checkUpdate()) {
                    checkCertificatesUpdate()
                }
                updateFeatureButtonsInfo(if (sleepRepository.isFeatureUnlocked()) skinStatusRepository.getSleepAverageForThisWeek() else null)
            } catch (throwable: Throwable) {
                errorState.postValue(throwable)
            }
        }
        // Each of these launches its own coroutine, so they run concurrently with the profile
        // coroutine and with each other; each copies viewState when it finishes.
        updateMeasurementsInfo()
        updateStudyStatus()
        loadInterstitials()

        // At most one prompt is chosen per resume, in this order: female health setup, then the
        // first-startup hint, then the address. Female health setup needs a non-male user, the
        // ovulation feature unlocked and enabled, cycle tracking on, incomplete settings, and a
        // last-asked date before today.
        if (userPreferences.gender != Gender.MALE
            && userPreferences.isFeatureUnlockedAndEnabled(FeatureType.OVULATION)
            && ovulationPreferences.hasEnabledCycleTracking
            && LocalDate.now().isAfter(ovulationPreferences.askedSettingsUpdateToday)
            && ovulationPreferences.hasCompletedSettings.not()
        ) {
            // Storing today's date makes the setup prompt appear at most once per day.
            ovulationPreferences.askedSettingsUpdateToday = LocalDate.now()
            needsUpdateFemaleHealthSetup.postValue(true)
        } else if (userPreferences.didSeeFirstStartupHint.not()) {
            showFirstStartUpHint.value = true
        } else {
            // The stored date only advances here; whether the address prompt is posted depends on
            // showUpdateAddress alone.
            if (LocalDate.now().isAfter(userPreferences.askedAddressToday)) {
                userPreferences.askedAddressToday = LocalDate.now()
            }
            if (userPreferences.showUpdateAddress) {
                updateUserAddressNeeded.postValue(userPreferences.showUpdateAddress)
            }
        }
    }

    /**
     * Posts false so observers of the setup event can reset their dialog state.
     */
    fun resetFemaleHealthDialog() {
        needsUpdateFemaleHealthSetup.postValue(false)
    }

    /**
     * Replaces the whole list with the repository result; failures are only logged and never reach
     * errorState.
     */
    private fun loadInterstitials() {
        viewModelScope.launch {
            try {
                interstitials.postValue(interstitialRepository.getInterstitials())
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    /**
     * Flattens every section's cards into one list, tagging each card with its section id, then
     * sorts the list by sortOrder. For example, sections with 2 and 1 cards give 3 parameters.
     */
    private fun loadSkinCardHighlights() {
        if (!isStudyActive) return

        viewModelScope.launch {
            try {
                val listCardHighlights = mutableListOf<SkinSectionParameter>()
                skinStatusRepository.getSkinCardHighlights().sectionList.forEach { sectionHighlights ->
                    listCardHighlights.addAll(sectionHighlights.cards.map { cardHighlights ->
                        cardHighlights.toSkinSectionParameter(
                            sectionHighlights.sectionId
                        )
                    })
                }
                // The add button shows only when highlights are available, no card came back and
                // the user has not selected favourite parameters; otherwise it is false.
                showAddHighlightsButton.value = if (isHighlightsAvailable.value == true) {
                    listCardHighlights.isEmpty() && userPreferences.didSelectFavouriteParameters.not()
                } else false
                skinCardHighlights.postValue(listCardHighlights.sortedBy { it.sortOrder })
            } catch (throwable: Throwable) {
                errorState.postValue(throwable)
            }
        }
    }

    /**
     * Study participants never get achievement navigation. The filter keeps unshown achievements
     * whose threshold has been reached. The first one whose threshold lies within 30 below the
     * count triggers navigation. For example, with 45 measurements and thresholds 10 and 20, both
     * pass the filter: 10 fails because 45 > 40, and 20 is chosen because 45 <= 50. When none fall
     * in the window, the ids of every filtered achievement go to saveAchievements.
     */
    fun checkAchievements() {
        if (userPreferences.isParticipatingInStudy) {
            return
        }
        // This captured count is used for the window check; the filter reads the preference again.
        val measurementsPerformed = userPreferences.measurementsPerformed

        viewModelScope.launch {
            try {
                val achievements = achievementRepository.getAchievements().filter { achievement ->
                    !achievement.isShown && (achievement.measurements?.let { it <= userPreferences.measurementsPerformed } ?: false)
                }

                val achievement = achievements.firstOrNull { achievement ->
                    val measurements = achievement.measurements ?: return@firstOrNull false
                    measurementsPerformed <= (measurements + measurementRange) && measurements <= measurementsPerformed
                }

                if (achievement == null) {
                    if (achievements.isNotEmpty()) {
                        achievementRepository.saveAchievements(achievements.map { it.id })
                    }
                } else {
                    navigateToAchievement.value = Unit
                }
            } catch (t: Throwable) {
                Log.error(t)
            }
        }
    }

    /**
     * Works synchronously from the cached summary, so it runs before any network call in onResume.
     * When there is no cached summary, skinSectionData keeps its current value.
     */
    private fun loadInitialSkinReportInfo() {
        if (!isStudyActive) return

        if (skinStatusRepository.isFeatureReportsUnlocked && skinStatusRepository.isFeatureReportsEnabled) {
            val speedometers = skinStatusRepository.getCachedSkinReportSummary()?.speedometers
            if (speedometers != null) {
                val kinds = arrayOf(Kind.AGING, Kind.CARE, Kind.SENSITIVITY)
                // Orders speedometers as AGING, CARE, SENSITIVITY; any other kind gets index -1
                // and sorts before them.
                val sortedSpeedometers = speedometers.toMutableList()
                    .sortedBy { kinds.indexOf(it.kind) }
                skinSectionData.postValue(SkinSectionData.Sections(sortedSpeedometers))
                if (skinStatusRepository.isFeatureHighlightsUnlocked) {
                    isHighlightsAvailable.postValue(true)
                }
            }
        } else {
            // A missing user feature counts as 0 required. Remaining measurements are clamped at
            // 0: 14 required with 9 performed gives 5, and with 20 performed gives 0.
            val requiredMeasurements = skinStatusRepository.getUserFeature()?.requiredMeasurements ?: 0
            skinSectionData.postValue(
                SkinSectionData.Unavailable(
                    measurementsRequired = requiredMeasurements,
                    measurementsRemaining = maxOf(
                        requiredMeasurements - userPreferences.measurementsPerformed, 0
                    )
                )
            )
        }
    }

    /**
     * Network counterpart of loadInitialSkinReportInfo that uses the same ordering. A null summary
     * leaves the current state. When highlights are unlocked it also starts
     * loadSkinCardHighlights.
     */
    private fun updateSkinReportInfo() {
        if (!isStudyActive) return

        if (skinStatusRepository.isFeatureReportsUnlocked && skinStatusRepository.isFeatureReportsEnabled) {
            viewModelScope.launch {
                try {
                    skinStatusRepository.getSkinReportSummary()?.let { summary ->
                        val kinds = arrayOf(Kind.AGING, Kind.CARE, Kind.SENSITIVITY)
                        val sortedSpeedometers = summary.speedometers.toMutableList()
                            .sortedBy { kinds.indexOf(it.kind) }
                        skinSectionData.postValue(SkinSectionData.Sections(sortedSpeedometers))
                        if (skinStatusRepository.isFeatureHighlightsUnlocked) {
                            isHighlightsAvailable.postValue(true)
                            loadSkinCardHighlights()
                        }
                    }
                } catch (t: Throwable) {
                    errorState.postValue(t)
                }
            }
        }
    }

    /**
     * Called first in the onResume coroutine. Its getCommonInfo result is not used here; the
     * following steps read features and flags from userPreferences. nextFeatureUnlock is the
     * smallest positive countdown: countdowns 0, 5, 3 and null give 3, and with none positive it
     * is null.
     */
    private suspend fun updateUserProfile() {
        userRepository.getCommonInfo()

        updateFeatureButtonsInfo()
        updateSkinReportInfo()
        val daysToUnlock =
            userPreferences.userFeatures.mapNotNull { f -> f.unlockCountdown }.sorted()
                .firstOrNull { it > 0 }
        viewState.value =
            viewState.value?.copy(
                showInitialLoading = false,
                nextFeatureUnlock = daysToUnlock,
                showMeasurementReminder = measurementPreferences.shouldShowMeasurementReminder,
                isParticipatingInStudy = userPreferences.isParticipatingInStudy,
            )
    }

    /**
     * A null result from the repository changes nothing, not even errorState.
     */
    private suspend fun updateInfo() {
        measurementRepository.getMeasurementsInfo()?.let { measurementsInfo ->
            val emptyMeasurementsADay = measurementRepository.getEmptyMeasurementsADay()
            val lastMeasureDate = measurementsInfo.lastMeasureTs
            val userActivityInfo = measurementsInfo.userActivityInfo

            // Loaded days are copied into the matching entries of the empty template in place.
            // Days are matched by dayOfYear alone, so the year is not compared, and template days
            // with no loaded match keep their empty values.
            emptyMeasurementsADay.forEach { measurementsADay ->
                val measurementsADayLoaded =
                    measurementsInfo.measurementInfo.find { it.date.dayOfYear == measurementsADay.date.dayOfYear }
                measurementsADayLoaded?.let { loaded ->
                    measurementsADay.measures = loaded.measures
                    measurementsADay.dayMeasures = loaded.dayMeasures
                    measurementsADay.nightMeasures = loaded.nightMeasures
                }
            }

            viewState.value = viewState.value?.copy(
                showInitialLoading = false,
                measurementsInfo = emptyMeasurementsADay,
                latestSync = lastMeasureDate,
                userActivityInfo = userActivityInfo,
            )
            // The flow is stored both in memory and in preferences, so the next construction
            // starts with the latest value.
            measurementFlow = measurementsInfo.measurementFlow
            measurementPreferences.measurementFlow = measurementsInfo.measurementFlow
            // Clears any earlier error once measurements have loaded.
            errorState.value = null
        }
    }

    /**
     * Runs updateInfo in its own coroutine, both from onResume and from the delayed runnable;
     * failures go to errorState.
     */
    private fun updateMeasurementsInfo() {
        viewModelScope.launch {
            try {
                updateInfo()
            } catch (throwable: Throwable) {
                errorState.postValue(throwable)
            }
        }
    }

    /**
     * A null configuration returns early, leaving isStudyActive and viewState unchanged.
     * Non-participants are always active. The buttons are recomputed right after the flag changes,
     * and newStudyAvailable is true exactly when some consent is not yet accepted.
     */
    private fun updateStudyStatus() {
        viewModelScope.launch {
            try {
                val studyConfiguration = studyRepository.updateStudyConfiguration()

                if (studyConfiguration == null) {
                    return@launch
                }

                val currentPhase = studyConfiguration.currentPhase
                val nextPhase = studyConfiguration.nextPhase
                val (progressPercent, remainDays) = studyConfiguration.progress
                val allConsentsAccepted = studyConfiguration.allConsentsAccepted

                isStudyActive = if (userPreferences.isParticipatingInStudy) {
                    allConsentsAccepted && currentPhase?.phaseType != PhaseType.ENDED
                } else {
                    true
                }

                updateButtons()

                viewState.value = viewState.value?.copy(
                    showInitialLoading = false,
                    studyProgress = progressPercent,
                    studyStartDate = studyConfiguration.startDate,
                    studyEndDate = studyConfiguration.endDate,
                    currentStudyPhase = currentPhase,
                    studyConfiguration = studyConfiguration,
                    nextStudyPhase = nextPhase,
                    daysLeftStudy = remainDays,
                    newStudyAvailable = allConsentsAccepted.not()
                )
            } catch (throwable: Throwable) {
                errorState.postValue(throwable)
            }
        }
    }

    /**
     * Produces one entry per user feature, in the stored order. Unlocked entries carry today's
     * completion state. Locked entries carry the clamped remaining count: 10 required with 4
     * performed gives 6 remaining.
     */
    private fun updateFeatureButtonsInfo(sleepAverage: Double? = null) {
        val measurements = userPreferences.measurementsPerformed
        val userFeatures = userPreferences.userFeatures
        val buttonsInfo = userFeatures.map { userFeature ->
            if (userPreferences.isFeatureUnlocked(userFeature.featureType)) {
                FeatureButtonInfo.Unlocked(userFeature, isCompleted(userFeature), ovulationPreferences.hasCompletedSettings, sleepAverage)
            } else {
                val requiredMeasurements = userFeature.requiredMeasurements ?: 0
                FeatureButtonInfo.Locked(
                    feature = userFeature,
                    hasOvulationSettings = ovulationPreferences.hasCompletedSettings,
                    sleepAverage = sleepAverage,
                    measurementsRequired = requiredMeasurements,
                    measurementsRemaining = maxOf(requiredMeasurements - measurements, 0)
                )
            }
        }
        featureButtonsInfo.value = buttonsInfo
    }

    /**
     * Compares the measuring-day date of each tracker's last entry with today's measuring-day
     * date; feature types without a tracker are never completed.
     */
    private fun isCompleted(userFeature: UserFeature): Boolean {

        val today = DateHelper.getStartOfMeasuringDay().toLocalDate()

        return when (userFeature.featureType) {
            FeatureType.DAYSY_TRACKING -> isDoneForToday(today, daysyRepository.dateLastEnteredData)
            FeatureType.NUTRITION -> isDoneForToday(today, nutritionRepository.dateLastEnteredData)
            FeatureType.OVULATION -> isDoneForToday(today, ovulationPreferences.dateLastEnteredCycleData)
            FeatureType.PRODUCT_USAGE -> isDoneForToday(today, productUsageRepository.dateLastEnteredData)
            FeatureType.SLEEP_TRACKING -> isDoneForToday(today, sleepRepository.dateLastEnteredData)
            FeatureType.ALLERGY_TRACKING -> isDoneForToday(today, allergyRepository.dateLastEnteredData)
            FeatureType.MOOD_TRACKING -> isDoneForToday(today, moodRepository.dateLastEnteredData)
            FeatureType.ATOPIC_DERMATIT -> isDoneForToday(today, dermatitisRepository.dateLastEnteredData)
            else -> false
        }
    }

    /**
     * True when the last entry's measuring day is today or later; a null date is false.
     */
    private fun isDoneForToday(today: LocalDate, startOfMeasuringDay: OffsetDateTime?): Boolean {
        return startOfMeasuringDay?.let { !DateHelper.getStartOfMeasuringDay(it).toLocalDate().isBefore(today) } ?: false
    }

    /**
     * Suppresses only the next firmware dialog, because checkUpdate resets the flag once it reads
     * it.
     */
    fun skipFirmwareUpdateDialog() {
        skipFirmwareUpdateDialog = true
    }

    /**
     * Returns true only when a firmware dialog was requested, which makes onResume skip the
     * certificate check. The branches are checked in order: no update, version-matched reminders,
     * then the one-shot skip flag. A null repository result returns false and leaves the skip flag
     * untouched.
     */
    private suspend fun checkUpdate(): Boolean {

        return deviceRepository.checkUpdate()?.let { firmwareUpdateData ->

            val remindMeLaterTimestamp = deviceRepository.firmwareUpdateReminderTimestamp
            val remindFirmwareUpdateVersionStart = deviceRepository.firmwareUpdateVersion

            // The skip flag only applies once
            val skipDialog = skipFirmwareUpdateDialog
            // The flag is consumed whenever update data arrives, even when another branch
            // suppresses the dialog anyway.
            if (skipDialog) {
                skipFirmwareUpdateDialog = false
            }

            // With no update available, any stored reminder version is cleared.
            if (!firmwareUpdateData.updateAvailable) {
                if (remindFirmwareUpdateVersionStart != null) {
                    deviceRepository.clearFirmwareUpdateReminder()
                }
                false
            } else if (remindMeLaterTimestamp == null && remindFirmwareUpdateVersionStart == firmwareUpdateData.updateVersion) {
                false
            } else if (remindMeLaterTimestamp != null && remindMeLaterTimestamp.isAfter(
                    OffsetDateTime.now()
                ) && remindFirmwareUpdateVersionStart == firmwareUpdateData.updateVersion
            ) {
                false
            } else if (skipDialog) {
                false
            } else {
                updateFirmwareNeeded.value = firmwareUpdateData
                true
            }
        } ?: false
    }

    /**
     * Runs only for devices that support certificate and timestamp updates; the repository
     * decides, through a helper built on fileLoader, whether to raise the event.
     */
    private fun checkCertificatesUpdate() {

        if (!claireClient.deviceSupportsCertificateAndUnixTimestampUpdate) {
            return
        }

        val helper = CertificatesHelper(fileLoader)

        if (deviceRepository.shouldUploadCertificate(helper)) {
            updateCertificatesNeeded.value = Unit
        }
    }

    /**
     * Without a completed device setup only the registration alert is raised. Otherwise any
     * earlier discovery is cancelled and the flag is set. When the cancelled job is still
     * finishing, a completion callback calls this method again; that retry repeats the emit and
     * cancel steps, then launches once the job reports completed.
     */
    fun connectToClaireDevice(activity: Activity, discoveryStartingPoint: DeviceDiscoveryStartingPoint) {
        if (!devicePreferences.isDeviceSetupComplete) {
            showDeviceRegistrationAlert.value = Unit
            return
        }

        viewModelScope.launch {
            appEventBus.emit(AppEvent.StartDiscoveryExploration)
        }

        cancelConnectToClaireDevice()
        isDiscoveryForExplorationModeInProgress.value = true

        // A null job compares as null, not false, so it takes the launch branch directly.
        if (connectToClaireJob?.isCompleted == false) {

            // Retry once the cancelled job has finished
            connectToClaireJob?.invokeOnCompletion {

                connectToClaireDevice(activity, discoveryStartingPoint)
            }
        } else {
            // After a 500 ms pause the connect result is published. For the MEASUREMENT starting
            // point the in-progress flag stays true until a cancel or a StartDiscoveryMeasurement
            // event clears it.
            connectToClaireJob = viewModelScope.launch {

                // Short pause before starting a new discovery
                delay(500L)

                deviceConnectedResult.value = Pair(
                    claireClient.connect(discoveryStartingPoint = discoveryStartingPoint),
                    discoveryStartingPoint
                )

                if (discoveryStartingPoint != DeviceDiscoveryStartingPoint.MEASUREMENT) {
                    isDiscoveryForExplorationModeInProgress.value = false
                }
            }
        }
    }

    /**
     * Cancelling an already finished job does nothing; the flag is cleared right away even when
     * the job is still finishing.
     */
    fun cancelConnectToClaireDevice() {
        connectToClaireJob?.cancel()
        isDiscoveryForExplorationModeInProgress.value = false
    }

    /**
     * Persists the dismissal, so the next construction and updateUserProfile also read false.
     */
    fun onMeasurementReminderOkButtonClicked() {
        measurementPreferences.shouldShowMeasurementReminder = false

        viewState.value = viewState.value?.copy(
            showMeasurementReminder = false
        )
    }

    /**
     * The card is removed locally by id before any network call; an id not found leaves the list
     * unchanged. The discard event is then sent and the list reloaded from the repository.
     * Failures there are only logged, and the local removal stays in place.
     */
    fun dismissInterstitial(interstitial: Interstitial) {
        analytics.trackEvent(AnalyticsEvent.Interstitials.CardRemoved(interstitial.id))

        val interstitialsList = interstitials.value?.toMutableList()
        interstitialsList?.let { list ->
            val positionToRemove = list.indexOfFirst { it.id == interstitial.id }
            positionToRemove.takeIf { pos -> pos != -1 }?.let {
                list.removeAt(it)
                interstitials.value = list
            }
        }

        viewModelScope.launch {
            try {
                interstitialRepository.sendEvent(interstitial.id, InterstitialEvent.Type.DISCARD_CARD)
                loadInterstitials()
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }
}
