/*
 * Drives the detail screen for one skin parameter. It loads that parameter's history for a
 * selected period (week, month, season or year, stepped back and forth by an offset) and exposes
 * it as StateFlows of details, graph and period-selector state. It can also overlay an optional
 * comparison series on the graph. Every period load goes through processPeriodChange, which logs
 * an analytics event and then either serves the period from the parameterHistory cache or fetches
 * it in viewModelScope and caches it. Comparison requests read the cached history of
 * currentSelectedPeriodMetadata and write fetched comparisons back into it. Axis ranges come from
 * getAxisMinMax, which depends on that cache and the selected comparison, so the order of
 * selection, caching and graph updates matters.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.extensions.hoursToSeconds
import com.welvovia.claire.core.android.extensions.secondsToDigitalClock
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportData.HistoryGraph
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.feature.skinstatus.GetStateOfTrackingFeaturesUseCase
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel
import com.welvovia.claire.feature.skinstatus.extensions.showIntermediateYValues
import com.welvovia.claire.feature.skinstatus.extensions.showsBottomGraphOnly
import com.welvovia.claire.feature.skinstatus.extensions.titleResId
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import com.welvovia.claire.feature.skinstatus.models.SkinParameterDetailsUI
import com.welvovia.claire.feature.skinstatus.models.SkinReport
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.OffsetDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built through the assisted Factory, so skinParameterId is passed at runtime while the other
 * dependencies are injected. Every load and analytics event uses that id. The ovulation and
 * product usage repositories are handed only to the base class.
 */
class SkinParameterViewModel @AssistedInject constructor(
    @Assisted val skinParameterId: Int,
    private val analytics: Analytics,
    private val localizationRepository: LocalizationRepository,
    ovulationRepository: OvulationRepository,
    productUsageRepository: ProductUsageRepository,
    private val skinStatusRepository: SkinStatusRepository,
    private val userPreferences: UserPreferences,
    private val getStateOfTrackingFeaturesUseCase: GetStateOfTrackingFeaturesUseCase,
) : SkinStatusBaseViewModel(
    ovulationRepository,
    productUsageRepository,
) {

    /**
     * Holds the offset the current period had before the latest previous/next step; both step
     * handlers write it.
     */
    private var previousPeriodOffset = 0L

    @AssistedFactory
    interface Factory {
        fun create(skinParameterId: Int): SkinParameterViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory for the given parameter id.
         */
        fun provideFactory(
            assistedFactory: Factory,
            skinParameterId: Int,
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and returns the assisted instance through an unchecked cast
                // to T, so this factory only fits SkinParameterViewModel.
                return assistedFactory.create(skinParameterId) as T
            }
        }
    }

    /**
     * True from construction until the first period load ends, on either the cache or the network
     * path; nothing sets it back to true.
     */
    private val _isInitialLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isInitialLoading: StateFlow<Boolean> = _isInitialLoading.asStateFlow()

    /**
     * Starts true and is raised around network fetches; the cache path of fetchHistoryGraphInfo
     * leaves it unchanged.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Name, classification, number value and description of the parameter. Only a network load
     * rebuilds it, so a cache hit keeps the texts of the last fetched period.
     */
    private val _skinParameterDetailsUI =
        MutableStateFlow(value = SkinParameterDetailsUI())
    val skinParameterDetailsUI: StateFlow<SkinParameterDetailsUI> =
        _skinParameterDetailsUI.asStateFlow()

    private val _comparisonDetailsUI = MutableStateFlow(value = ComparisonDetailsUI())
    val comparisonDetailsUI: StateFlow<ComparisonDetailsUI> = _comparisonDetailsUI.asStateFlow()

    /**
     * Null until the first history load. Every later change uses update with it?.copy, so before
     * then such changes are skipped and the value stays null.
     */
    private val _graphComponentData = MutableStateFlow<GraphComponentData?>(null)
    val graphComponentData: StateFlow<GraphComponentData?> = _graphComponentData.asStateFlow()

    private val _periodSelectorUI = MutableStateFlow(value = PeriodSelectorUI())
    val periodSelectorUI: StateFlow<PeriodSelectorUI> = _periodSelectorUI.asStateFlow()

    /**
     * Comparison types offered for the current period; null until a history has loaded.
     */
    private val _comparisonTypes = MutableStateFlow<List<SkinReportData.Comparison.Type>?>(null)
    val comparisonTypes: StateFlow<List<SkinReportData.Comparison.Type>?> = _comparisonTypes.asStateFlow()

    /**
     * Default rendezvous channel: send suspends until the screen collects errorMessage, and
     * receiveAsFlow hands each message to a single collector.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * Period whose cached history all comparison and axis code reads. It starts as the current
     * week (offset 0), as an object separate from the WEEK entry in stateSelectedPeriods. A step
     * or period switch later replaces it with a list entry.
     */
    private var currentSelectedPeriodMetadata = SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK, 0L)
    /**
     * One metadata per period, mutated in place, so each period keeps its own periodOffset.
     * Switching from WEEK at -2 to MONTH and back returns to the week two steps back. Offset 0 is
     * the current period; negative values are past ones.
     */
    private var stateSelectedPeriods = listOf(
        SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK),
        SkinReportPeriodMetadata(HistoryGraphPeriod.MONTH),
        SkinReportPeriodMetadata(HistoryGraphPeriod.SEASON),
        SkinReportPeriodMetadata(HistoryGraphPeriod.YEAR),
    )
    /**
     * Cache of loaded histories keyed by timePeriodKey, each pairing the period metadata with its
     * SkinCardHistory and any comparisons merged into it later. The default key is seeded with
     * null, which reads like a missing key and still triggers a fetch.
     */
    private var parameterHistory =
        mutableMapOf<String, Pair<SkinReportPeriodMetadata, SkinCardHistory>?>().apply {
            this[SkinReportPeriodMetadata.default().timePeriodKey] = null
        }

    /**
     * The registration date goes to the period selector first, then the week at offset 0 is
     * loaded. The cache holds only null here, so this always takes the network path.
     */
    init {
        _periodSelectorUI.update {
            it.copy(accountRegistrationDate = userPreferences.accountRegistrationDate)
        }
        processPeriodChange(
            periodMetadata = currentSelectedPeriodMetadata,
            id = skinParameterId,
        )
    }

    /**
     * A null product is ignored. Picking a product whose id differs from the selected one first
     * drops the cached PRODUCT comparison of the current period. That makes fetchComparisonData
     * request the new product's values instead of reusing the old product's.
     */
    fun setSelectedProduct(product: TranslatedProductItemInfo?) {
        product?.let {
            if (selectedComparisonProduct?.id != it.id) {
                resetProductComparisonParameterHistory()
            }
            selectedComparisonProduct = it.toProductItemInfo()
            fetchComparisonData(SkinReportData.Comparison.Type.PRODUCT)
            _comparisonDetailsUI.update { comparisonDetails ->
                comparisonDetails.copy(selectedProductName = it.translatedName)
            }
        }
    }

    /**
     * Rebuilds the offered types from the arrangement for the current tracking feature state,
     * keeping only entries that are visible and enabled in settings. If the current selection has
     * dropped out, onComparisonClick is called with that same type. That counts as unchanged, so
     * the comparison is only cleared, without a fetch. Example: SLEEP selected but no longer
     * enabled in settings removes the sleep overlay.
     */
    fun refreshComparisonTypes() {
        selectedComparisonType.value.let {
            val arrangement = skinStatusRepository
                .getComparisonArrangement(getStateOfTrackingFeaturesUseCase())
                .filter { featureStatus -> featureStatus.second.isVisible && featureStatus.second.isEnabledInSettings }
                .map { type -> type.second.type }

            _comparisonTypes.value = arrangement

            if (it != null) {
                if (!arrangement.contains(it)) {
                    onComparisonClick(it)
                }
            }
        }
    }

    fun onHistoryGraphPeriodChanged(period: HistoryGraphPeriod) {
        // Matches by ordinal and reuses the offset the period last had. first throws
        // NoSuchElementException for a period that is not one of the four in stateSelectedPeriods.
        val value = stateSelectedPeriods.first { it.historyGraphPeriod.ordinal == period.ordinal }
        processPeriodChange(
            periodMetadata = value,
            id = skinParameterId,
        )
    }

    /**
     * Decrements the matching entry's offset in place and makes that entry current, then loads it.
     * Example: WEEK at 0 becomes WEEK at -1, the week before.
     */
    fun onPreviousPeriodClicked() {
        stateSelectedPeriods.forEach {
            if (it.historyGraphPeriod.ordinal == currentSelectedPeriodMetadata.historyGraphPeriod.ordinal) {
                previousPeriodOffset = it.periodOffset
                it.periodOffset = it.periodOffset - 1
                currentSelectedPeriodMetadata = it
            }
        }
        processPeriodChange(
            periodMetadata = currentSelectedPeriodMetadata,
            id = skinParameterId,
        )
    }

    fun onNextPeriodClicked() {
        // Steps forward only while the offset is negative, so it never passes the current period.
        // At -1 it moves to 0 and loads; a further click at 0 does nothing, not even analytics.
        if (currentSelectedPeriodMetadata.periodOffset < 0) {
            stateSelectedPeriods.forEach {
                if (it.historyGraphPeriod.ordinal == currentSelectedPeriodMetadata.historyGraphPeriod.ordinal) {
                    previousPeriodOffset = it.periodOffset
                    it.periodOffset = it.periodOffset + 1
                    currentSelectedPeriodMetadata = it
                }
            }
            processPeriodChange(
                periodMetadata = currentSelectedPeriodMetadata,
                id = skinParameterId,
            )
        }
    }

    /**
     * Single entry for every period load. The selection is tracked before loading, so cache hits
     * are tracked as well.
     */
    private fun processPeriodChange(
        periodMetadata: SkinReportPeriodMetadata,
        id: Int,
    ) {
        analytics.trackEvent(
            SkinReport.ParameterPeriodSelected(
                parameterId = id,
                period = periodMetadata.historyGraphPeriod,
                offset = periodMetadata.periodOffset,
            ),
        )
        fetchHistoryGraphInfo(id, periodMetadata)
    }

    /**
     * Serves a period synchronously from parameterHistory when present; otherwise it fetches the
     * period in viewModelScope and stores it. Both paths then re-apply the comparison type
     * selected in the base class to the new period.
     */
    private fun fetchHistoryGraphInfo(id: Int, periodMetadata: SkinReportPeriodMetadata) {
        val cachedPeriod = parameterHistory[periodMetadata.timePeriodKey]
        if (cachedPeriod != null) {
            // The stored metadata becomes current before getAxisMinMax runs, because that function
            // looks up the cached entry and comparison under currentSelectedPeriodMetadata.
            val (first, second) = cachedPeriod
            this.currentSelectedPeriodMetadata = first
            val cached = second.historyGraph.scale.getAxisMinMax()

            // The graph is rebuilt without comparison series; fetchComparisonData below adds them
            // back when a comparison is selected.
            cached.let { axisMinMax ->
                _graphComponentData.value = GraphComponentData(
                    sectionAverageEnabled = second.featureFlags.sectionAverageEnabled,
                    userDateOfBirth = userPreferences.dateOfBirth,
                    applySegmentCorrection = false,
                    historyGraph = second.historyGraph,
                    historyGraphValues = second.historyGraphValues ?: emptyList(),
                    selectedPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                    selectedPeriodMetadata = currentSelectedPeriodMetadata,
                    axisMinimum = axisMinMax.first,
                    axisMaximum = axisMinMax.second,
                    showIntermediateValues = selectedComparisonType.value.showIntermediateYValues,
                )
            }

            val lastOf = periodMetadata.historyGraphPeriod
            // The graph ends at the newest timestamp among the values. With no timestamped values
            // it falls back to now minus one day, shifted by periodOffset years (offset -1 gives
            // one year and a day ago). startOfGraph derives the first date from that end for the
            // period type.
            val latestHistoryValueTimestamp = second.historyGraphValues?.mapNotNull { it.timestamp }
                ?.maxOrNull()
                ?: OffsetDateTime.now()
                    .minusDays(1)
                    .plusYears(periodMetadata.periodOffset)
            val startDate = lastOf.startOfGraph(latestHistoryValueTimestamp)


            _periodSelectorUI.update {
                it.copy(
                    metadata = periodMetadata,
                    periodStart = startDate,
                    periodEnd = latestHistoryValueTimestamp,
                )
            }

            // Types are republished only when the cached history has comparisons. The requested
            // metadata is made current before the selected type is fetched, and that fetch is
            // usually served from cached comparison values.
            second.comparisons?.let {
                _comparisonTypes.value = it.mapNotNull { comparision -> comparision.type }
                currentSelectedPeriodMetadata = periodMetadata
                selectedComparisonType.value?.let {
                    fetchComparisonData(it)
                }
            }
            // The cache path only ends the initial loading state; it returns before the network
            // branch.
            _isInitialLoading.value = false
            return
        } else {
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    // Set before the suspending call so that comparison lookups made during the
                    // fetch already target the new period.
                    this@SkinParameterViewModel.currentSelectedPeriodMetadata = periodMetadata
                    // Server comparisons are replaced by the arrangement-ordered list from
                    // getModifiedComparisons before anything is cached.
                    skinStatusRepository.getSkinCardHistory(id, periodMetadata).let { history ->
                        history.comparisons =
                            getModifiedComparisons(history.comparisons).toMutableList()

                        // Same end-date rule as on the cache path, applied to the fresh history.
                        val latestHistoryValueTimestamp =
                            history.historyGraphValues?.mapNotNull { it.timestamp }?.maxOrNull()
                                ?: OffsetDateTime.now()
                                    .minusDays(1)
                                    .plusYears(periodMetadata.periodOffset)

                        val lastOf = periodMetadata.historyGraphPeriod
                        val startDate = lastOf.startOfGraph(latestHistoryValueTimestamp)

                        _periodSelectorUI.update {
                            it.copy(
                                metadata = periodMetadata,
                                periodStart = startDate,
                                periodEnd = latestHistoryValueTimestamp,
                            )
                        }

                        // Each text is the localized string for the entry under "key" in the
                        // history's map; a missing entry gives an empty string.
                        val skinCardName = history.name["key"]?.let {
                            localizationRepository.getString(it)
                        } ?: ""

                        val skinCardClassification = history.classification["key"]?.let {
                            localizationRepository.getString(it)
                        } ?: ""
                        val skinCardSectionAverageEnabled =
                            history.featureFlags.sectionAverageEnabled
                        val skinCardNumberValue = history.numberValue
                        val skinCardDescription = history.description["key"]?.let {
                            localizationRepository.getString(it)
                        } ?: ""

                        _skinParameterDetailsUI.value = SkinParameterDetailsUI(
                            name = skinCardName,
                            classification = skinCardClassification,
                            sectionAverageEnabled = skinCardSectionAverageEnabled,
                            numberValue = skinCardNumberValue,
                            description = skinCardDescription,
                        )

                        // Runs before this history is stored, so the comparison scale lookup
                        // inside getAxisMinMax sees the earlier cache content for this key,
                        // normally none.
                        val axisMinMax = history.historyGraph.scale.getAxisMinMax()

                        _graphComponentData.value =
                            GraphComponentData(
                                sectionAverageEnabled = history.featureFlags.sectionAverageEnabled,
                                userDateOfBirth = userPreferences.dateOfBirth,
                                applySegmentCorrection = false,
                                historyGraph = history.historyGraph,
                                historyGraphValues = history.historyGraphValues ?: emptyList(),
                                selectedPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                                selectedPeriodMetadata = currentSelectedPeriodMetadata,
                                axisMinimum = axisMinMax.first,
                                axisMaximum = axisMinMax.second,
                                showIntermediateValues = selectedComparisonType.value.showIntermediateYValues,
                            )

                        // Caching must come before fetchComparisonData, which returns early when
                        // the current period has no cached history.
                        parameterHistory[periodMetadata.timePeriodKey] =
                            Pair(periodMetadata, history)
                        _comparisonTypes.value = history.comparisons
                            ?.mapNotNull { comparison -> comparison.type }
                        this@SkinParameterViewModel.currentSelectedPeriodMetadata = periodMetadata

                        // A selected comparison is fetched for the new period; with none selected,
                        // loading ends here.
                        selectedComparisonType.value?.let {
                            fetchComparisonData(it)
                        } ?: run {
                            _isLoading.value = false
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from the fetch or from building the state becomes a UI
                    // message. The finally block then clears both loading flags whatever the
                    // outcome.
                    _errorMessage.send(ex.getErrorMessage())
                    _isLoading.value = false
                } finally {
                    _isLoading.value = false
                    _isInitialLoading.value = false
                }
            }
        }
    }

    /**
     * Aligns the server comparisons with the current arrangement. For each visible, enabled type
     * in arrangement order, it keeps the server entry of that type or adds a placeholder built
     * from the type's name, 0.0 and nulls. Server entries of other types are dropped. Example:
     * arrangement [SLEEP, STEPS] with only STEPS from the server gives [placeholder SLEEP, server
     * STEPS]. Any Throwable is logged and yields an empty list.
     */
    private fun getModifiedComparisons(
        comparisons: List<SkinReportData.Comparison>?,
    ): List<SkinReportData.Comparison> {
        return try {
            skinStatusRepository
                .getComparisonArrangement(getStateOfTrackingFeaturesUseCase())
                .filter { it.second.isVisible && it.second.isEnabledInSettings }
                .map {
                    val original =
                        comparisons?.firstOrNull { type -> type.type == it.second.type }
                    original ?: SkinReportData.Comparison(it.second.type.name, 0.0, null, null)
                }
        } catch (e: Throwable) {
            Log.error("Cycle or Product data cannot be fetched.", tag = "SkinStatusViewModel")
            emptyList()
        }
    }

    /**
     * Toggle behaviour: the current comparison is always cleared from details and graph, and a
     * fetch follows only when a different type was clicked. Before the current period is cached,
     * it does nothing.
     */
    fun onComparisonClick(comparisonType: SkinReportData.Comparison.Type) {
        val keyHistoryPair =
            parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second ?: return

        // Computed before resetSelectedComparison, so the range still merges with the scale of the
        // comparison selected on entry.
        val periodsAxisMinMax = keyHistoryPair.historyGraph.scale.getAxisMinMax()
        val typeChanged = selectedComparisonType.value != comparisonType

        // A new type applies its own intermediate-value setting at once; deselecting the same type
        // turns intermediate values back on.
        val shouldShowIntermediateYValues =
            if (typeChanged) {
                comparisonType.showIntermediateYValues
            } else {
                true
            }
        onComparisonTypeChanged(null)
        _comparisonDetailsUI.update {
            it.copy(
                selectedComparisonType = null,
                titleResId = null,
                subtitleResId = null,
                subtitleValue = null,
            )
        }

        _graphComponentData.update {
            it?.copy(
                comparisonType = null,
                comparisonScale = null,
                comparisonLineGraphValues = null,
                comparisonBarChartValues = null,
                comparisonBottomGraphValues = null,
                axisMinimum = periodsAxisMinMax.first,
                axisMaximum = periodsAxisMinMax.second,
                showIntermediateValues = shouldShowIntermediateYValues,
            )
        }
        // Selecting the already selected type only clears the comparison
        if (typeChanged) {
            fetchComparisonData(comparisonType)
        }
    }

    /**
     * Removes the current period's cached PRODUCT comparison, if any, so the next product fetch
     * cannot reuse it.
     */
    private fun resetProductComparisonParameterHistory() {
        val history = parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second ?: return
        history.comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.PRODUCT }
    }

    /**
     * Needs the current period's cached history, otherwise it returns without tracking. CYCLE and
     * PRODUCT data come from the base class and every other type from the repository. Each fetched
     * result is cached before the graph update, so getAxisMinMax can merge its scale.
     */
    private fun fetchComparisonData(comparisonType: SkinReportData.Comparison.Type) {
        val history = parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second ?: return
        analytics.trackEvent(SkinReport.ParameterComparisonSelected(skinParameterId, comparisonType))
        // Reuse comparison data already cached for this period
        history.comparisons?.firstOrNull { it.type == comparisonType }?.also {
            // Empty or missing values count as not cached, which covers the placeholders from
            // getModifiedComparisons.
            if (!it.historyGraphValues.isNullOrEmpty()) {
                super.onComparisonTypeChanged(comparisonType)
                updateComparisonDetailsUI(it.value)
                updateGraphComponentData(
                    comparisonType,
                    it.historyGraph?.scale,
                    history.historyGraph.scale,
                    it.historyGraphValues,
                )
                return
            }
        }

        // onComparisonTypeChanged is called only after the cycle data arrived, so a failed request
        // never reaches it.
        if (comparisonType == SkinReportData.Comparison.Type.CYCLE) {
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    val cycleComparisonData =
                        getCycleComparisonData(
                            currentSelectedPeriodMetadata.historyGraphPeriod,
                            currentSelectedPeriodMetadata.periodOffset,
                        )
                    super.onComparisonTypeChanged(comparisonType)
                    appendComparisonDataToHistoryGraphData(
                        newComparisonData = cycleComparisonData,
                        comparisonType = comparisonType,
                    )
                    updateGraphComponentData(
                        comparisonType,
                        cycleComparisonData.historyGraph?.scale,
                        history.historyGraph.scale,
                        cycleComparisonData.historyGraphValues,
                    )
                    updateComparisonDetailsUI(cycleComparisonData.value)
                } catch (ex: Throwable) {
                    _errorMessage.send(ex.getErrorMessage())
                } finally {
                    _isLoading.value = false
                }
            }
        } else if (comparisonType == SkinReportData.Comparison.Type.PRODUCT) {
            // PRODUCT is applied at once with 0.0 as its value. Data is requested only once
            // setSelectedProduct has set a product; otherwise the graph is left as it is.
            super.onComparisonTypeChanged(comparisonType)
            updateComparisonDetailsUI(0.0)
            if (selectedComparisonProduct != null) {
                _isLoading.value = true
                viewModelScope.launch {
                    try {
                        val comparison = getProductComparisonData(
                            historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                            periodOffset = currentSelectedPeriodMetadata.periodOffset,
                        )
                        appendComparisonDataToHistoryGraphData(
                            newComparisonData = comparison,
                            comparisonType = comparisonType,
                        )
                        updateComparisonDetailsUI(comparison.value)
                        updateGraphComponentData(
                            comparisonType,
                            comparison.historyGraph?.scale,
                            history.historyGraph.scale,
                            comparison.historyGraphValues,
                        )
                        _isLoading.value = false
                    } catch (e: Throwable) {
                        _errorMessage.send(e.getErrorMessage())
                    } finally {
                        _isLoading.value = false
                    }
                }
            }
        } else {
            // Every other type is requested for this parameter with the full current period
            // metadata.
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    val comparison =
                        skinStatusRepository.getSkinCardComparison(
                            skinParameterId,
                            currentSelectedPeriodMetadata,
                            comparisonType,
                        )
                    super.onComparisonTypeChanged(comparisonType)
                    appendComparisonDataToHistoryGraphData(
                        newComparisonData = comparison,
                        comparisonType = comparisonType,
                    )
                    updateComparisonDetailsUI(comparison.value)
                    updateGraphComponentData(
                        comparisonType,
                        comparison.historyGraph?.scale,
                        history.historyGraph.scale,
                        comparison.historyGraphValues,
                    )
                } catch (ex: Throwable) {
                    _errorMessage.send(ex.getErrorMessage())
                } finally {
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Keeps at most one comparison per type in the cached history by removing any entry of the
     * same type before adding the new one. It creates the list when there is none, then writes the
     * entry back under the current key. Without a cached history it does nothing.
     */
    private fun appendComparisonDataToHistoryGraphData(
        newComparisonData: SkinReportData.Comparison,
        comparisonType: SkinReportData.Comparison.Type,
    ) {
        val history = parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second ?: return

        history.comparisons?.apply {
            removeAll { percentage ->
                percentage.type == comparisonType
            }
            add(newComparisonData)
        } ?: run {
            history.comparisons = mutableListOf(newComparisonData)
        }

        parameterHistory[currentSelectedPeriodMetadata.timePeriodKey] =
            Pair(currentSelectedPeriodMetadata, history)
    }

    /**
     * Formats a value only for SLEEP, where hours go through hoursToSeconds and are shown as a
     * clock, and for STEPS. STEPS are rounded to the nearest whole number, so 8432.6 becomes
     * "8433", and roundToInt throws for NaN. Other types get a title but no subtitle or value.
     * Callers invoke it after onComparisonTypeChanged, since it reads selectedComparison.
     */
    private fun updateComparisonDetailsUI(comparisonValue: Double) {
        var subtitleResId: Int? = null
        var value: String? = null

        if (selectedComparisonType.value == SkinReportData.Comparison.Type.SLEEP) {
            subtitleResId = R.string.skinreport_subtitle_sleep
            val comparisonValueInHours = comparisonValue.hoursToSeconds()
            value = comparisonValueInHours.secondsToDigitalClock()
        } else if (selectedComparisonType.value == SkinReportData.Comparison.Type.STEPS) {
            subtitleResId = R.string.skinreport_subtitle_steps
            val comparisonValueFormatted = comparisonValue.roundToInt()
            value = comparisonValueFormatted.toString()
        }

        _comparisonDetailsUI.update {
            it.copy(
                selectedComparisonType = selectedComparisonType.value,
                titleResId = selectedComparisonType.value?.titleResId,
                subtitleResId = subtitleResId,
                subtitleValue = value,
            )
        }
    }

    /**
     * Puts the comparison values into exactly one of three graph slots and nulls the other two.
     * Bottom-graph-only types use the line slot, bar chart types the bar slot, and all others the
     * history slot. The axis range comes from the base scale through getAxisMinMax.
     */
    private fun updateGraphComponentData(
        comparisonType: SkinReportData.Comparison.Type,
        comparisonScale: HistoryGraph.Scale?,
        baseScale: HistoryGraph.Scale?,
        comparisonHistoryGraphValues: List<GraphValue>?,
    ) {
        val axisMinMax = baseScale.getAxisMinMax()
        if (comparisonType.showsBottomGraphOnly) {
            _graphComponentData.update {
                it?.copy(
                    comparisonType = comparisonType,
                    comparisonScale = comparisonScale,
                    comparisonLineGraphValues = null,
                    comparisonBarChartValues = null,
                    comparisonBottomGraphValues = comparisonHistoryGraphValues,
                    axisMinimum = axisMinMax.first,
                    axisMaximum = axisMinMax.second,
                )
            }
        } else {
            if (comparisonType.isBarChartType) {
                _graphComponentData.update {
                    it?.copy(
                        comparisonType = comparisonType,
                        comparisonScale = comparisonScale,
                        comparisonLineGraphValues = null,
                        comparisonBarChartValues = comparisonHistoryGraphValues,
                        comparisonBottomGraphValues = null,
                        axisMinimum = axisMinMax.first,
                        axisMaximum = axisMinMax.second,
                    )
                }
            } else {
                _graphComponentData.update {
                    it?.copy(
                        comparisonType = comparisonType,
                        comparisonScale = comparisonScale,
                        comparisonLineGraphValues = comparisonHistoryGraphValues,
                        comparisonBarChartValues = null,
                        comparisonBottomGraphValues = null,
                        axisMinimum = axisMinMax.first,
                        axisMaximum = axisMinMax.second,
                    )
                }
            }
        }
    }

    // The listed comparison types keep the base scale; all others are merged with the comparison's scale
    private fun HistoryGraph.Scale?.getAxisMinMax(): Pair<Float, Float> {
        // Reads the selected comparison and its cached scale for the current period, so the result
        // depends on both being updated before the call.
        val comparisonType = selectedComparisonType.value
        val comparisonScale =
            parameterHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second?.comparisons
                ?.firstOrNull { it.type == comparisonType }?.historyGraph?.scale

        // Example: base 10..80 with comparison 0..120 gives 0..120 when the type is unlisted or
        // none is selected, but 10..80 for SLEEP. A null receiver always yields 0..100, because
        // the comparison scale is merged only with a non-null base.
        val minValue =
            if (comparisonType !in listOf(
                    SkinReportData.Comparison.Type.TANNING,
                    SkinReportData.Comparison.Type.SLEEP,
                    SkinReportData.Comparison.Type.SLEEP_QUALITY,
                    SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
                    SkinReportData.Comparison.Type.MOOD,
                    SkinReportData
                        .Comparison.Type.UV,
                    SkinReportData.Comparison.Type.STEPS,
                    SkinReportData.Comparison.Type.AIR_QUALITY,
                ) ||
                this == null
            ) {
                if (this != null && comparisonScale != null) {
                    minOf(this.minValue, comparisonScale.minValue)
                } else {
                    this?.minValue ?: 0f
                }
            } else {
                this.minValue
            }

        val maxValue =
            if (comparisonType !in listOf(
                    SkinReportData.Comparison.Type.TANNING,
                    SkinReportData.Comparison.Type.SLEEP,
                    SkinReportData.Comparison.Type.SLEEP_QUALITY,
                    SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
                    SkinReportData.Comparison.Type.MOOD,
                    SkinReportData
                        .Comparison.Type.UV,
                    SkinReportData.Comparison.Type.STEPS,
                    SkinReportData.Comparison.Type.AIR_QUALITY,
                ) ||
                this == null
            ) {
                if (this != null && comparisonScale != null) {
                    maxOf(this.maxValue, comparisonScale.maxValue)
                } else {
                    this?.maxValue ?: 100f
                }
            } else {
                this.maxValue
            }

        return Pair(minValue, maxValue)
    }
}
