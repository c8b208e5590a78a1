/*
 * Backs a skin card's history graph: it loads the card's history for a chosen period kind and
 * offset, caches each result by the period's timePeriodKey, and publishes the history, its sorted
 * comparison types, the selected period and a loading state through LiveData. Every period change,
 * whether from loadData, a back or forward step or a new period kind, goes through
 * processPeriodChange, which logs analytics and then republishes a cached entry or fetches from
 * the repository. A fresh history is padded with placeholder comparisons for each enabled overlay.
 * Their graph data is fetched one at a time in onComparisonTypeChanged and merged into the cached
 * entry by appendComparisonDataToHistoryGraphData. The period objects in stateSelectedPeriods are
 * mutated in place, and currentSelectedPeriodMetadata names the period that steps, comparison
 * loads and merges act on.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The ovulation and product usage repositories go to SkinStatusBaseViewModel, which also supplies
 * selectedComparisonType, selectedComparisonProduct and the cycle and product comparison builders
 * used below.
 */
class SkinCardHistoryViewModel @Inject constructor(
    private val analytics: Analytics,
    private val allergyRepository: AllergyRepository,
    private val moodRepository: MoodRepository,
    ovulationRepository: OvulationRepository,
    productUsageRepository: ProductUsageRepository,
    private val skinStatusRepository: SkinStatusRepository,
    private val sleepRepository: SleepRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    private val userPreferences: UserPreferences
) : SkinStatusBaseViewModel(
    ovulationRepository,
    productUsageRepository
) {
    /**
     * Set to (true, true) before a full history fetch and (true, false) before a single comparison
     * fetch; after a successful history fetch the second flag carries the card's
     * sectionAverageEnabled feature flag, or false when that is null.
     */
    private val _isLoading = MutableLiveData<LoadingState>()
    val isLoading: LiveData<LoadingState> = _isLoading

    /**
     * Pairs the history with the period it was loaded for, so observers always get both together.
     */
    private val _skinCardHistory =
        MutableLiveData<Pair<SkinReportPeriodMetadata, SkinCardHistory>>()
    val skinCardHistory: LiveData<Pair<SkinReportPeriodMetadata, SkinCardHistory>> =
        _skinCardHistory

    /**
     * Starts at the default period, so setSelectedProduct always finds a value here.
     */
    private val _selectedPeriodMetadata =
        MutableLiveData(SkinReportPeriodMetadata.default())
    val selectedPeriodMetadata: LiveData<SkinReportPeriodMetadata> = _selectedPeriodMetadata

    /**
     * Ordered by each type's sortOrder rather than list position, so placeholders appended at the
     * end still sort into place.
     */
    private val _comparisonTypes = MutableLiveData<List<SkinReportData.Comparison.Type>>()
    val comparisonTypes: LiveData<List<SkinReportData.Comparison.Type>> = _comparisonTypes

    var errorState: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Starts as its own WEEK object at offset 0 and becomes one of the stateSelectedPeriods
     * objects after a back or forward step or a successful period-kind change.
     */
    private var currentSelectedPeriodMetadata: SkinReportPeriodMetadata
    /**
     * Offset before the last back or forward step, put back when the fetch for the new offset
     * fails; for example WEEK at 0, back moves it to -1, a failed fetch sets it back to 0.
     */
    private var previousPeriodOffset: Long = 0
    /**
     * One mutable object per period kind; because offsets change on these in place, switching from
     * MONTH to WEEK and back returns to the MONTH offset last used.
     */
    private var stateSelectedPeriods = listOf(
        SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK),
        SkinReportPeriodMetadata(HistoryGraphPeriod.MONTH),
        SkinReportPeriodMetadata(HistoryGraphPeriod.SEASON),
        SkinReportPeriodMetadata(HistoryGraphPeriod.YEAR)
    )

    /**
     * The seeded default key maps to null, which the ?.let in fetchHistoryGraphInfo treats like a
     * missing key, so that period is still fetched.
     */
    private var parameterHistory = mutableMapOf<String, Pair<SkinReportPeriodMetadata, SkinCardHistory>?>(
        Pair(SkinReportPeriodMetadata.default().timePeriodKey, null)
    )

    init {
        currentSelectedPeriodMetadata = SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK, 0L)
    }

    /**
     * Has no lower bound: the matching object's offset drops by one and it becomes current before
     * the fetch, so undoing a failed step relies on previousPeriodOffset.
     */
    fun onTimePeriodBack(cardId: Int) {
        stateSelectedPeriods.forEach { periodMetadata ->
            if (periodMetadata.historyGraphPeriod == currentSelectedPeriodMetadata.historyGraphPeriod) {
                previousPeriodOffset = periodMetadata.periodOffset
                periodMetadata.apply { this.periodOffset -- }
                currentSelectedPeriodMetadata = periodMetadata
            }
        }
        processPeriodChange(currentSelectedPeriodMetadata, cardId)
    }

    fun onTimePeriodForward(cardId: Int) {
        // Forward is ignored at offset 0, so the graph can move from -2 to -1 to 0 but never past
        // it.
        if (currentSelectedPeriodMetadata.periodOffset < 0) {
            stateSelectedPeriods.forEach { periodMetadata ->
                if (periodMetadata.historyGraphPeriod == currentSelectedPeriodMetadata.historyGraphPeriod) {
                    previousPeriodOffset = periodMetadata.periodOffset
                    periodMetadata.apply { this.periodOffset ++ }
                    currentSelectedPeriodMetadata = periodMetadata
                }
            }
            processPeriodChange(currentSelectedPeriodMetadata, cardId)
        }
    }

    /**
     * A null type clears the selection in the base class; a non-null one is tracked and then only
     * acts when a history is loaded, fetching its data for currentSelectedPeriodMetadata first if
     * the history lacks graph values for it.
     */
    fun onComparisonTypeChanged(cardId: Int, type: SkinReportData.Comparison.Type?) {
        type?.let {
            analytics.trackEvent(SkinReport.ParameterComparisonSelected(cardId, type))
        }
        if (type == null) {
            super.onComparisonTypeChanged(null)
        } else {
            _skinCardHistory.value?.second?.let { history ->
                val comparison = history.comparisons?.firstOrNull { it.type == type }
                // Both a placeholder from getEmptyComparison and a type missing from the list give
                // null here, which triggers the fetch.
                if (comparison?.historyGraphValues == null) {
                    _isLoading.value = LoadingState(true, false)
                    viewModelScope.launch {
                        try {
                            val comparisonData = skinStatusRepository.getSkinCardComparison(
                                cardId = cardId,
                                metadata = currentSelectedPeriodMetadata,
                                comparisonType = type
                            )
                            // The base class learns of the selection only after the data arrives,
                            // so a failed fetch leaves its selection unchanged by this call.
                            super.onComparisonTypeChanged(type)
                            appendComparisonDataToHistoryGraphData(comparisonData, type)
                        } catch (error: Throwable) {
                            errorState.value = error
                        } finally {
                            _isLoading.value = LoadingState(false, false)
                        }
                    }
                } else {
                    super.onComparisonTypeChanged(type)
                }
            }
        }
    }

    /**
     * Works on the cached history for currentSelectedPeriodMetadata and changes that
     * SkinCardHistory in place before republishing it; when that key has no cached entry nothing
     * happens.
     */
    private fun appendComparisonDataToHistoryGraphData(
        newComparisonData: SkinReportData.Comparison,
        comparisonType: SkinReportData.Comparison.Type
    ) {
        parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.let { mComparisonDataPair ->
            val mComparisonData = mComparisonDataPair.second
            mComparisonData.comparisons?.let { comparisons ->
                comparisons.firstOrNull { comparison ->  comparison.type == comparisonType }
                    ?.let {
                        // Removes the old entry so the appended one is the only comparison of its
                        // type; otherwise firstOrNull in onComparisonTypeChanged could still find
                        // the placeholder.
                        comparisons.removeAll {
                            (it.type == comparisonType)
                        }
                    }
                comparisons.add(newComparisonData)
            } ?: run {
                val comparisons = arrayListOf<SkinReportData.Comparison>()
                comparisons.add(newComparisonData)
                mComparisonData.comparisons = comparisons
            }
            parameterHistory[currentSelectedPeriodMetadata.timePeriodKey] =
                Pair(currentSelectedPeriodMetadata, mComparisonData)
            _skinCardHistory.value = Pair(currentSelectedPeriodMetadata, mComparisonData)
        }

    }

    /**
     * Uses the current period, which is WEEK at offset 0 until another period is shown.
     */
    fun loadData(cardId: Int) {
        processPeriodChange(currentSelectedPeriodMetadata, cardId)
    }

    fun onHistoryGraphPeriodChanged(
        period: HistoryGraphPeriod,
        cardId: Int
    ) {
        // Takes the stored object for the kind so its last offset carries over; first throws if
        // the kind has no entry in stateSelectedPeriods.
        val timePeriodInfo = stateSelectedPeriods.first { it.historyGraphPeriod == period }
        processPeriodChange(timePeriodInfo, cardId)
    }

    /**
     * Builds a placeholder that lists a comparison type without data; its null historyGraphValues
     * makes onComparisonTypeChanged fetch the data on first selection.
     */
    private fun getEmptyComparison(type: SkinReportData.Comparison.Type): SkinReportData.Comparison {
        return SkinReportData.Comparison(
            id = type.name,
            value = 0.0,
            historyGraph = null,
            historyGraphValues = null
        )
    }

    /**
     * A cached period is republished without a request; an uncached one is fetched, padded with
     * placeholders, cached and published. Either way the period becomes current only once data is
     * in hand, and the selected comparison is then reapplied for it.
     */
    private fun fetchHistoryGraphInfo(cardId: Int, timePeriodInfo: SkinReportPeriodMetadata) {
        parameterHistory[timePeriodInfo.timePeriodKey]?.let { mSkinCardHistory ->
            _skinCardHistory.value =
                parameterHistory[timePeriodInfo.timePeriodKey]?.let { Pair(timePeriodInfo, it.second) }
            parameterHistory[timePeriodInfo.timePeriodKey]?.second?.comparisons?.let { comparisons ->
                _comparisonTypes.value = comparisons
                    .mapNotNull { it.type }
                    .sortedBy { it.sortOrder }
                _selectedPeriodMetadata.value = timePeriodInfo
                currentSelectedPeriodMetadata = timePeriodInfo
                // Reapplying the selection loads that comparison for the new period when its entry
                // there is still a placeholder.
                if (selectedComparisonType.value != null) {
                    onComparisonTypeChanged(cardId, selectedComparisonType.value)
                }
            }
        } ?: run {
            _isLoading.value = LoadingState(true, true)
            // Read before launching, so the result is stored under this key even if timePeriodInfo
            // changes while the request runs.
            val timePeriodKey = timePeriodInfo.timePeriodKey
            viewModelScope.launch {
                try {
                    val skinCardHistory = skinStatusRepository.getSkinCardHistory(
                        cardId = cardId,
                        metadata = timePeriodInfo
                    )
                    // Adding empty comparisons types to be able to load them one by one
                    skinCardHistory.comparisons
                        ?.add(getEmptyComparison(SkinReportData.Comparison.Type.AVERAGE))
                    skinCardHistory.comparisons
                        ?.add(getEmptyComparison(SkinReportData.Comparison.Type.TOP10))
                    //add empty SleepComparison if tracking
                    if (userPreferences.isSleepGraphEnabled && sleepRepository.isTrackingEnabled()) {
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.SLEEP))
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.SLEEP_QUALITY))
                    }
                    // Tanning, UV and air quality depend on the preference alone, with no tracking
                    // check.
                    if (userPreferences.isTanningGraphEnabled)
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.TANNING))
                    //add empty AllergyComparison if tracking
                    if (userPreferences.isAllergyGraphEnabled && allergyRepository.isTrackingEnabled()) {
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.ALLERGY_SEVERITY))
                    }
                    //add empty MoodComparison if tracking
                    if (userPreferences.isMoodGraphEnabled && moodRepository.isTrackingEnabled()) {
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.MOOD))
                    }
                    //add empty UVIndex if enabled
                    if (userPreferences.isUVIndexGraphEnabled) {
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.UV))
                    }
                    //add empty AirQuality if enabled
                    if (userPreferences.isAirQualityGraphEnabled) {
                        skinCardHistory.comparisons
                            ?.add(getEmptyComparison(SkinReportData.Comparison.Type.AIR_QUALITY))
                    }
                    // add StepsComparison if tracking
                    if (userPreferences.isStepsGraphEnabled && stepSettingsRepository.isTrackingEnabled()) {
                        skinCardHistory.comparisons?.add(
                            getEmptyComparison(SkinReportData.Comparison.Type.STEPS)
                        )
                    }

                    // Ovulation part
                    val comparisons = skinCardHistory.comparisons
                    // Cycle and product comparisons are built with their data by the base class
                    // instead of added as placeholders, and are skipped when the history has no
                    // comparison list.
                    if (userPreferences.isOvulationGraphEnabled &&
                        ovulationRepository.isTrackingEnabled() &&
                        comparisons != null
                    ) {
                        comparisons.add(
                            getCycleComparisonData(
                                historyGraphPeriod = timePeriodInfo.historyGraphPeriod,
                                periodOffset = timePeriodInfo.periodOffset
                            )
                        )
                    }

                    // Product part
                    if (userPreferences.isProductGraphEnabled &&
                        productUsageRepository.isTrackingEnabled() &&
                        comparisons != null
                    ) {
                        comparisons.add(
                            getProductComparisonData(
                                historyGraphPeriod = timePeriodInfo.historyGraphPeriod,
                                periodOffset = timePeriodInfo.periodOffset
                            )
                        )
                    }

                    parameterHistory[timePeriodKey] =
                        Pair(timePeriodInfo, skinCardHistory)
                    _skinCardHistory.value = Pair(timePeriodInfo, skinCardHistory)
                    _comparisonTypes.value = skinCardHistory.comparisons
                        ?.mapNotNull { it.type }
                        ?.sortedBy { it.sortOrder }
                    _selectedPeriodMetadata.value = timePeriodInfo
                    currentSelectedPeriodMetadata = timePeriodInfo
                    // The second flag comes from the card's own feature flags.
                    _isLoading.value = LoadingState(false, skinCardHistory.featureFlags.sectionAverageEnabled ?: false)
                    if (selectedComparisonType.value != null) {
                        onComparisonTypeChanged(cardId, selectedComparisonType.value)
                    }
                } catch (exception: java.lang.Exception) {
                    errorState.postValue(exception)
                    // Identity check: the offset is rolled back only when the failed period is
                    // still the current object; when it is a different object, offsets stay as
                    // they are.
                    if (timePeriodInfo === currentSelectedPeriodMetadata) {
                        timePeriodInfo.periodOffset = previousPeriodOffset
                    }
                    _isLoading.value = LoadingState(false, false)
                }
            }
        }
    }

    /**
     * Records the product in the base class, then rebuilds the PRODUCT comparison for the selected
     * period and merges it into the current cached history in place of any earlier one.
     */
    fun setSelectedProduct(productItemInfo: ProductItemInfo) {
        selectedComparisonProduct = productItemInfo
        _selectedPeriodMetadata.value?.let { currentPeriod ->
            _isLoading.value = LoadingState(true, true)
            viewModelScope.launch {
                try {
                    appendComparisonDataToHistoryGraphData(
                        getProductComparisonData(
                            historyGraphPeriod = currentPeriod.historyGraphPeriod,
                            periodOffset = currentPeriod.periodOffset
                        ),
                        SkinReportData.Comparison.Type.PRODUCT
                    )
                } catch (exception: java.lang.Exception) {
                    errorState.postValue(exception)
                } finally {
                    _isLoading.value = LoadingState(false, false)
                }
            }
        }
    }

    private fun processPeriodChange(
        timePeriodInfo: SkinReportPeriodMetadata,
        cardId: Int
    ) {
        // Logged before fetching, so steps whose fetch later fails are logged too.
        analytics.trackEvent(
            SkinReport.ParameterPeriodSelected(
                parameterId = cardId,
                period = timePeriodInfo.historyGraphPeriod,
                offset = timePeriodInfo.periodOffset
            )
        )
        fetchHistoryGraphInfo(cardId, timePeriodInfo)
    }

}
