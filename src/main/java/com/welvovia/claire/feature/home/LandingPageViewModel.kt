/*
 * Runs the home screen's state and exposes each part of it as a read-only StateFlow: the header
 * view state, interstitial cards, the skin report section and highlights, feature buttons,
 * exploration-mode availability and errors. The constructor and init fill first values from
 * preferences. onResume then refreshes everything through coroutines in viewModelScope that run
 * independently, and each one replaces only its own flow. Exploration mode connects to a device
 * through ClaireClient on one tracked job, which a StartDiscoveryMeasurement event on the app
 * event bus cancels. The connect result becomes a navigation event or a failure event carrying
 * error resources.
 */
package com.welvovia.claire.feature.home

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.FileLoader
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceNotFoundException
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.welvovia.claire.data.interstitials.InterstitialEvent
import com.welvovia.claire.data.interstitials.InterstitialRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text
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
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.home.R
import com.welvovia.claire.feature.home.composables.InterstitialCardInfo
import com.welvovia.claire.feature.home.models.SkinParameterUI
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects every dependency. localizationRepository is the only one not declared private, so
 * callers outside the class can reach it.
 */
@HiltViewModel
class LandingPageViewModel @Inject constructor(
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
) : EventViewModel<LandingPageEvent>() {
    /**
     * Null only until init assigns the placeholder state. Every later update copies the current
     * value, so fields not named in a copy keep what earlier updates wrote.
     */
    private val _viewState = MutableStateFlow<LandingPageViewState?>(null)
    val viewState = _viewState.asStateFlow()

    /**
     * Replaced as a whole list on each load or dismissal, never edited in place, so collectors
     * always see a new list instance.
     */
    private val _interstitials = MutableStateFlow(listOf<InterstitialCardInfo>())
    val interstitials: StateFlow<List<InterstitialCardInfo>> = _interstitials.asStateFlow()

    private val _isSkinReportAvailable = MutableStateFlow(false)
    val isSkinReportAvailable: StateFlow<Boolean> = _isSkinReportAvailable.asStateFlow()

    /**
     * Starts as Loading and moves to Sections or Unavailable. It stays Loading when reports are
     * unlocked and enabled but neither the cache nor the network returns a summary.
     */
    private val _skinSectionData = MutableStateFlow<SkinSectionData>(SkinSectionData.Loading)
    val skinSectionData = _skinSectionData.asStateFlow()

    private val _isHighlightsAvailable = MutableStateFlow(false)
    val isHighlightsAvailable: StateFlow<Boolean> = _isHighlightsAvailable.asStateFlow()

    /**
     * True only when highlights are available, the highlights request produced no cards and the
     * user has not yet selected favourite parameters.
     */
    private val _showAddHighlightsButton = MutableStateFlow(false)
    val showAddHighlightsButton: StateFlow<Boolean> = _showAddHighlightsButton.asStateFlow()

    private val _skinCardHighlights = MutableStateFlow(listOf<SkinParameterUI>())
    val skinCardHighlights: StateFlow<List<SkinParameterUI>> = _skinCardHighlights.asStateFlow()

    private val _featureButtonsState = MutableStateFlow(listOf<FeatureButtonState>())
    val featureButtonsState: StateFlow<List<FeatureButtonState>> = _featureButtonsState.asStateFlow()

    private val _isExplorationModeAvailable = MutableStateFlow(false)
    val isExplorationModeAvailable: StateFlow<Boolean> = _isExplorationModeAvailable.asStateFlow()

    /**
     * Raised when a connect attempt starts. It is lowered when the attempt returns a result or
     * when the attempt is cancelled from here or through the event bus.
     */
    private val _isDiscoveryForExplorationModeInProgress = MutableStateFlow(false)
    val isDiscoveryForExplorationModeInProgress: StateFlow<Boolean> =
        _isDiscoveryForExplorationModeInProgress.asStateFlow()

    /**
     * Null means no error to show. Failures in the profile, skin report and highlights coroutines
     * set it, and only a successful measurements update clears it.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val measurementRange = 30

    /**
     * Mirrors measurementPreferences.measurementFlow. It is seeded in init and written back after
     * each successful measurements fetch, so the next instance starts from the latest value.
     */
    private var measurementFlow: MeasurementFlow

    /**
     * Resolved once when the object is built, from country and study participation. A change to
     * either preference later in this ViewModel's lifetime does not change the FAQ link used in
     * connection errors.
     */
    private val uriFaqResId =
        WebIntent.getFaqUrlResourceId(userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)

    /**
     * Gates the skin report loaders, the highlights loader and the exploration-mode button. Each
     * of them returns early, or yields false, when this is false.
     */
    private var isStudyActive = true

    /**
     * Holds the single in-flight connect attempt, so it can be cancelled and so a new attempt can
     * wait for the old one to finish.
     */
    private var connectToClaireJob: Job? = null

    init {
        measurementFlow = measurementPreferences.measurementFlow

        // The subscription is bound to viewModelScope. Only StartDiscoveryMeasurement is handled:
        // any pending exploration connect is cancelled so its result is neither shown nor
        // navigated to.
        appEventBus.subscribe(viewModelScope) { event ->
            when (event) {
                AppEvent.StartDiscoveryMeasurement -> {
                    cancelConnectToClaireDevice()
                    _isDiscoveryForExplorationModeInProgress.value = false
                }

                else -> {
                    // no-op
                }
            }
        }
        // Read once here from isFeatureReportsEnabled. It is not refreshed on resume.
        _isSkinReportAvailable.value = skinStatusRepository.isFeatureReportsEnabled
        // Placeholder shown before any fetch: loading spinner on, an empty day grid from the
        // measurement repository, and no sync time, study data or unlock countdown. Later updates
        // replace these fields through copy.
        _viewState.value = LandingPageViewState(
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
            newStudyAvailable = false
        )
        // Computed once at construction. A preference change while the screen is alive is not
        // picked up by onResume.
        _isExplorationModeAvailable.value = getShowExplorationModeButton()
    }

    /**
     * All three conditions must hold. For example, exploration enabled with deviceProtocolVersion
     * equal to 2 gives false.
     */
    private fun getShowExplorationModeButton(): Boolean {
        return isStudyActive &&
                userPreferences.isExplorationModeEnabled &&
                devicePreferences.deviceProtocolVersion != 2.toByte()
    }

    /**
     * The cached, synchronous parts run first so the screen fills at once, and the network
     * coroutines follow. Feature buttons are rebuilt here, again inside updateUserProfile, and a
     * third time with the sleep average when sleep is unlocked. So the last list has a non-null
     * sleepAverage only in that case.
     */
    fun onResume() {
        updateFeatureButtonsInfo()
        loadInitialSkinReportInfo()
        viewModelScope.launch {
            // A throw from updateUserProfile skips the sleep-average step, and its error message
            // is shown. Coroutines launched inside updateUserProfile handle their own failures and
            // do not reach this handler.
            runCatching {
                updateUserProfile()

                if (sleepRepository.isFeatureUnlocked()) {
                    val sleepAverage: Double? = skinStatusRepository.getSleepAverageForThisWeek()
                    updateFeatureButtonsInfo(sleepAverage)
                }
            }.onFailure { throwable ->
                _errorMessage.value = throwable.getErrorMessage()
            }
        }

        // Launched separately from the profile coroutine. Either may finish first, and both copy
        // the current view state, so neither overwrites the other's fields.
        updateMeasurementsInfo()
        loadInterstitials()

        // Moves the stored date forward to today only when it is older than today, so repeated
        // resumes on one day leave it unchanged.
        if (LocalDate.now().isAfter(userPreferences.askedAddressToday)) {
            userPreferences.askedAddressToday = LocalDate.now()
        }
    }

    /**
     * Each interstitial becomes a card whose texts are resolved through the localization
     * repository. An unresolved text becomes an empty string. On any exception the error is only
     * logged: the previous list stays and errorMessage is untouched.
     */
    private fun loadInterstitials() {
        viewModelScope.launch {
            try {
                interstitialRepository
                    .getInterstitials()
                    .map { interstitial ->
                        InterstitialCardInfo(
                            id = interstitial.id,
                            isShown = interstitial.isShown,
                            imageUrl = interstitial.content.card.interstitialImage.url,
                            titleText = interstitial.content.card.title.text(localizationRepository) ?: "",
                            descriptionText = interstitial.content.card.text.text(localizationRepository) ?: "",
                            callToActionText = interstitial.content.card.callToActionText
                                .text(localizationRepository) ?: ""
                        )
                    }.let {
                        _interstitials.value = it
                    }
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    /**
     * Removes the card locally first so it disappears at once, then reports the discard and
     * reloads from the repository. If sending the event throws, the reload is skipped and the
     * local removal stays.
     */
    fun onInterstitialDismiss(interstitialId: Long) {
        analytics.trackEvent(AnalyticsEvent.Interstitials.CardRemoved(interstitialId))

        _interstitials.value.toMutableList().let {
            // Only the first card with this id is removed. An unknown id leaves the flow unchanged
            // and does not re-emit it, but the discard event is still sent.
            val index = it.indexOfFirst { it.id == interstitialId }
            if (index != -1) {
                it.removeAt(index)
                _interstitials.value = it
            }
        }

        viewModelScope.launch {
            try {
                interstitialRepository.sendEvent(interstitialId, InterstitialEvent.Type.DISCARD_CARD)
                loadInterstitials()
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    fun onInterstitialClick(interstitialId: Long) {
        Log.debug("InterstitialId: $interstitialId", tag = "TEST")
    }

    private fun updateMeasurementsInfo() {
        suspend fun updateInfo() {
            // A null result returns early with no state change, so showInitialLoading stays true
            // unless updateUserProfile clears it.
            val measurementsInfo = measurementRepository.getMeasurementsInfo() ?: return
            // Starts from the same empty day grid used in init and copies in measurements per day.
            // Days with no match keep their empty values.
            val daysOfMeasurement = measurementRepository.getEmptyMeasurementsADay()
            // fill the empty days with the measurements of the same day
            daysOfMeasurement.forEach { day ->
                measurementsInfo.measurementInfo
                    .firstOrNull { it.date.dayOfYear == day.date.dayOfYear }
                    ?.let { measurementsDay ->
                        day.measures = measurementsDay.measures
                        day.dayMeasures = measurementsDay.dayMeasures
                        day.nightMeasures = measurementsDay.nightMeasures
                    }
            }

            _viewState.value = viewState.value?.copy(
                showInitialLoading = false,
                latestSync = measurementsInfo.lastMeasureTs,
                measurementsInfo = daysOfMeasurement,
                userActivityInfo = measurementsInfo.userActivityInfo
            )

            // Stored in both the field and preferences, so the persisted value tracks the latest
            // server response.
            measurementFlow = measurementsInfo.measurementFlow
            measurementPreferences.measurementFlow = measurementFlow

            _errorMessage.value = null
        }

        // runCatching has no failure handler here, so any error from this fetch is dropped and the
        // previous view state stays.
        viewModelScope.launch {
            runCatching {
                updateInfo()
            }
        }
    }

    /**
     * Fills the skin section synchronously from the cached summary, with no network call, so
     * something shows before updateSkinReportInfo returns. For locked reports with 10 required
     * measurements and 3 performed, Unavailable(10, 7) is set. With 12 performed, the clamp gives
     * Unavailable(10, 0).
     */
    private fun loadInitialSkinReportInfo() {
        if (!isStudyActive) return

        if (skinStatusRepository.isFeatureReportsUnlocked && skinStatusRepository.isFeatureReportsEnabled) {
            // Speedometers are ordered AGING, CARE, SENSITIVITY by their index in this array. A
            // kind outside the array has index -1, so it sorts ahead of them. If the cache is
            // empty, the section keeps its previous value.
            skinStatusRepository.getCachedSkinReportSummary()?.let { skinReportSummary ->
                val sortedSpeedometers = arrayOf(Kind.AGING, Kind.CARE, Kind.SENSITIVITY)
                    .let { list ->
                        skinReportSummary.speedometers.sortedBy { list.indexOf(it.kind) }
                    }.let {
                        SkinSectionData.Sections(it)
                    }

                _skinSectionData.value = sortedSpeedometers

                // Only ever set to true here, never reset to false, so availability persists
                // across resumes once reached.
                if (skinStatusRepository.isFeatureHighlightsUnlocked) {
                    _isHighlightsAvailable.value = true
                }
            }
        } else {
            // A missing feature or missing requirement counts as 0, which yields Unavailable(0,
            // 0).
            val requiredMeasurements = skinStatusRepository.getUserFeature()?.requiredMeasurements ?: 0
            val measurementsPerformed = userPreferences.measurementsPerformed
            val measurementsLeft = max(requiredMeasurements - measurementsPerformed, 0)
            _skinSectionData.value = SkinSectionData.Unavailable(requiredMeasurements, measurementsLeft)
        }
    }

    /**
     * Network version of the initial load, using the same ordering. A null summary leaves the
     * section unchanged. Because this launches its own coroutine, updateUserProfile does not wait
     * for it, and its failures set errorMessage here instead of in onResume.
     */
    private fun updateSkinReportInfo() {
        if (!isStudyActive) return

        if (skinStatusRepository.isFeatureReportsUnlocked && skinStatusRepository.isFeatureReportsEnabled) {
            viewModelScope.launch {
                runCatching {
                    when (val speedometers = skinStatusRepository.getSkinReportSummary()) {
                        null -> null
                        else ->
                            SkinSectionData.Sections(
                                arrayOf(Kind.AGING, Kind.CARE, Kind.SENSITIVITY).let { list ->
                                    speedometers.speedometers.sortedBy { list.indexOf(it.kind) }
                                }
                            )
                    }.apply {
                        this?.let {
                            _skinSectionData.value = it

                            // Highlights are fetched only after a fresh non-null summary with
                            // highlights unlocked. The cached load only sets the availability flag
                            // and does not fetch them.
                            if (skinStatusRepository.isFeatureHighlightsUnlocked) {
                                _isHighlightsAvailable.value = true
                                loadSkinCardHighlights()
                            }
                        }
                    }
                }.onFailure { throwable ->
                    _errorMessage.value = throwable.getErrorMessage()
                }
            }
        }
    }

    /**
     * Flattens the response's sections into one list of cards, each tagged with its section id.
     * The list is mapped to UI models and sorted by sortOrder, so the section order in the
     * response is not kept.
     */
    private fun loadSkinCardHighlights() {
        if (!isStudyActive) return

        viewModelScope.launch {
            runCatching {
                val sectionList: MutableList<SkinSectionParameter> = mutableListOf()
                skinStatusRepository.getSkinCardHighlights().sectionList.forEach { section ->
                    section.cards.forEach {
                        sectionList.add(it.toSkinSectionParameter(section.sectionId))
                    }
                }

                // Uses the availability flag as set just before this runs. For example, an empty
                // response and no saved favourites show the add button, while any returned card
                // hides it.
                _showAddHighlightsButton.value = _isHighlightsAvailable.value &&
                        sectionList.isEmpty() &&
                        !userPreferences.didSelectFavouriteParameters

                sectionList
                    .map {
                        SkinParameterUI(
                            id = it.id,
                            iconId = it.iconId,
                            sortOrder = it.sortOrder,
                            isHighlight = it.isHighlight,
                            isNew = it.isNew,
                            classificationTranslated = it.classification["key"]?.let {
                                localizationRepository.getString(it)
                            } ?: "",
                            trend = it.trend,
                            graphValue = it.graphValue,
                            descriptionTranslated = it.description["key"]?.let {
                                localizationRepository.getString(it)
                            } ?: "",
                            numberValue = it.numberValue,
                            unitTranslated = it.unit?.get("key")?.let {
                                localizationRepository.getString(it)
                            } ?: "",
                            nameTranslated = it.name["key"]?.let {
                                localizationRepository.getString(it)
                            } ?: "",
                            isHistoryAvailable = it.isHistoryAvailable,
                            section = it.section
                        )
                    }.sortedBy { it.sortOrder }
                    .let {
                        _skinCardHighlights.value = it
                    }
            }.onFailure { throwable ->
                _errorMessage.value = throwable.getErrorMessage()
            }
        }
    }

    fun onEditFavorites() {
        sendEventSync(LandingPageEvent.NavigateToFavorites)
    }

    fun onFavoriteClicked(id: Int?) {
        sendEventSync(LandingPageEvent.FavoriteCardSelected(id))
    }

    /**
     * getCommonInfo is awaited before the preference reads that follow. Any exception from it
     * reaches onResume's runCatching, and then no further step here runs.
     */
    private suspend fun updateUserProfile() {
        userRepository.getCommonInfo()
        updateSkinReportInfo()
        updateFeatureButtonsInfo()
        // The nearest unlock is the smallest positive countdown. For example, countdowns [0, 5, 2]
        // plus a null give 2. If no countdown is positive, nextFeatureUnlock becomes null.
        val remainingMeasurementDays = userPreferences
            .userFeatures
            .mapNotNull {
                it.unlockCountdown
            }.sorted()
            .firstOrNull { it > 0 }
        _viewState.value = _viewState.value?.copy(
            showInitialLoading = false,
            nextFeatureUnlock = remainingMeasurementDays,
            showMeasurementReminder = measurementPreferences.shouldShowMeasurementReminder,
            isParticipatingInStudy = userPreferences.isParticipatingInStudy
        )
    }

    private fun updateButtons() {
    }

    /**
     * Buttons come out in the fixed order of this list, and only for feature types present in
     * userPreferences.userFeatures. A type in the list but not in the user's features produces no
     * button.
     */
    private fun updateFeatureButtonsInfo(sleepAverage: Double? = null) {
        val featureTypes =
            listOf(
                FeatureType.PRODUCT_USAGE,
                FeatureType.OVULATION,
                FeatureType.DAYSY_TRACKING,
                FeatureType.NUTRITION,
                FeatureType.SLEEP_TRACKING,
                FeatureType.ALLERGY_TRACKING,
                FeatureType.MOOD_TRACKING,
                FeatureType.ATOPIC_DERMATIT
            )
        val measurementsPerformed = userPreferences.measurementsPerformed

        featureTypes
            .fold(mutableListOf<FeatureButtonState>()) { availableFeaturesList, featureType ->
                val isFeatureUnlocked = userPreferences.isFeatureUnlocked(featureType)
                userPreferences
                    .userFeatures
                    .find { it.featureType == featureType }
                    ?.let { feature ->
                        if (isFeatureUnlocked) {
                            // Unlocked buttons carry whether the feature was already logged for
                            // the current measuring day.
                            FeatureButtonState.Unlocked(
                                feature = feature,
                                isCompleted = feature.isCompleted(),
                                hasOvulationSettings = ovulationPreferences.hasCompletedSettings,
                                nextCycleDate = ovulationPreferences.nextCycleStartDate,
                                sleepAverage = sleepAverage
                            )
                        } else {
                            // A missing requirement counts as 0, so the button shows 0 remaining.
                            // Otherwise, 5 required with 7 performed also clamps to 0.
                            val requiredMeasurements = feature.requiredMeasurements ?: 0
                            FeatureButtonState.Locked(
                                feature = feature,
                                hasOvulationSettings = ovulationPreferences.hasCompletedSettings,
                                nextCycleDate = ovulationPreferences.nextCycleStartDate,
                                sleepAverage = sleepAverage,
                                measurementsRequired = requiredMeasurements,
                                measurementsRemaining = max(requiredMeasurements - measurementsPerformed, 0)
                            )
                        }
                    }?.let {
                        availableFeaturesList.add(it)
                    }
                availableFeaturesList
            }.let { availableFeatures ->
                _featureButtonsState.value = availableFeatures
            }
    }

    /**
     * Compares the measuring day of the feature's last entry with today's measuring day. Feature
     * types not listed here are never treated as completed.
     */
    private fun UserFeature.isCompleted(): Boolean {
        val startOfTheDay = DateHelper.getStartOfMeasuringDay().toLocalDate()
        return when (featureType) {
            FeatureType.PRODUCT_USAGE -> {
                productUsageRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.NUTRITION -> {
                nutritionRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.OVULATION -> {
                ovulationPreferences.dateLastEnteredCycleData.isDoneForToday(startOfTheDay)
            }
            FeatureType.DAYSY_TRACKING -> {
                daysyRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.SLEEP_TRACKING -> {
                sleepRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.ALLERGY_TRACKING -> {
                allergyRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.MOOD_TRACKING -> {
                moodRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            FeatureType.ATOPIC_DERMATIT -> {
                dermatitisRepository.dateLastEnteredData.isDoneForToday(startOfTheDay)
            }
            else -> {
                false
            }
        }
    }

    /**
     * A null date gives null == false, which is false, so a feature never entered is not done. An
     * entry whose measuring day is yesterday is before today, which also gives false. An entry
     * whose measuring day is today or later gives true.
     */
    private fun OffsetDateTime?.isDoneForToday(startOfTheDay: LocalDate) =
        this?.let { DateHelper.getStartOfMeasuringDay(it) }?.toLocalDate()?.isBefore(startOfTheDay) == false

    fun onExplorationModeClick() {
        connectToClaireDevice(DeviceDiscoveryStartingPoint.EXPLORATION_MODE)
    }

    /**
     * The StartDiscoveryExploration event is emitted from its own coroutine, so it is not ordered
     * against the steps below. The progress flag must be raised after cancelling, because the
     * cancel step clears it.
     */
    private fun connectToClaireDevice(discoveryStartingPoint: DeviceDiscoveryStartingPoint) {
        viewModelScope.launch {
            appEventBus.emit(AppEvent.StartDiscoveryExploration)
        }
        cancelConnectToClaireDevice()
        _isDiscoveryForExplorationModeInProgress.value = true
        val currentJob = connectToClaireJob
        // Cancellation is cooperative, so the old job can still be running. In that case this
        // function runs again when the old job completes, which emits the bus event again and then
        // launches a fresh attempt.
        if (currentJob != null && !currentJob.isCompleted) {
            connectToClaireJob?.invokeOnCompletion {
                connectToClaireDevice(discoveryStartingPoint)
            }
            return
        }
        connectToClaireJob =
            viewModelScope.launch {
                // delay is cancellable, so a cancel during this pause stops the attempt before
                // connect is called.
                delay(CONNECTION_TIME)
                val result =
                    claireClient.connect(
                        discoveryStartingPoint = discoveryStartingPoint,
                    )
                // Cleared before the result is examined, so every outcome, including a silent
                // cancellation, ends with the flag down.
                _isDiscoveryForExplorationModeInProgress.value = false
                when (result) {
                    is ConnectResult.Connected -> {
                        // Navigation happens only for the EXPLORATION_MODE starting point, the
                        // only one passed in this class.
                        if (discoveryStartingPoint == DeviceDiscoveryStartingPoint.EXPLORATION_MODE) {
                            sendEvent(LandingPageEvent.NavigateToExplorationMode)
                        }
                    }
                    is ConnectResult.Failed -> {
                        android.util.Log.d("TEST", "MainScreenViewModel: ${result.exception}")
                        val connectionErrorInformation: ConnectionErrorInformation =
                            when (result.exception) {
                                is TimeoutCancellationException -> {
                                    FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)
                                }

                                is DeviceNotFoundException -> {
                                    // A device that cannot be found is reported with the
                                    // device-busy title, subtitle, body and image, together with
                                    // the FAQ link.
                                    ConnectionErrorInformation(
                                        titleResId = R.string.device_busy_title,
                                        subtitleResId = R.string.device_busy_subtitle,
                                        imageResId = R.drawable.ic_measurement_timeout,
                                        bodyResId = R.string.device_busy_body,
                                        uriFaqResId = uriFaqResId
                                    )
                                }

                                is NoConnectivityException -> {
                                    FailureInfo.NO_WIFI.getConnectionErrorInformation(uriFaqResId)
                                }

                                is DeviceSetupException -> {
                                    FailureInfo.DEVICE_NO_AUTH_TOKEN.getConnectionErrorInformation(uriFaqResId)
                                }

                                is CancellationException -> {
                                    // the discovery was cancelled, no error is shown
                                    return@launch
                                }

                                else -> {
                                    FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)
                                }
                            }
                        // Reached for every failure except cancellation, which returns from the
                        // coroutine above without sending anything.
                        sendEvent(LandingPageEvent.DeviceConnectionFailure(connectionErrorInformation))
                    }
                }
            }
    }

    /**
     * The job reference is kept after cancel, so connectToClaireDevice can detect a cancelled job
     * that has not completed yet.
     */
    private fun cancelConnectToClaireDevice() {
        connectToClaireJob?.cancel()
        _isDiscoveryForExplorationModeInProgress.value = false
    }

    companion object {
        /**
         * Pause in milliseconds before each connect attempt.
         */
        private const val CONNECTION_TIME = 500L
    }
}
