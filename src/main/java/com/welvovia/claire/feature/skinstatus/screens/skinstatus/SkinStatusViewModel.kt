/*
 * Backs the skin status screen for one section. On creation it loads the section report, turns its
 * parameters into cards, and caches graph data for each time period in sectionHistory. Switching
 * period tabs or stepping between periods either reuses a cached entry or fetches the history
 * graph. Choosing a comparison either reuses comparison values already cached for the current
 * period or fetches them and adds them to that cache. Every path ends in updateGraphAndPeriod,
 * which reads the cache entry for currentSelectedPeriodMetadata, so that field must be set before
 * the call. Results reach the UI through state flows, and errors reach it through a channel
 * exposed as a flow.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.extensions.hoursToSeconds
import com.welvovia.claire.core.android.extensions.secondsToDigitalClock
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.skinstatus.SkinParameterCardState
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.SkinStatusResult
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.HistoryDateFormat
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.welvovia.claire.data.skinstatus.models.SkinReportData.HistoryGraph
import com.welvovia.claire.data.skinstatus.models.SkinReportData.HistoryGraphInfo
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.feature.skinstatus.GetStateOfTrackingFeaturesUseCase
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel
import com.welvovia.claire.feature.skinstatus.extensions.showIntermediateYValues
import com.welvovia.claire.feature.skinstatus.extensions.showsBottomGraphOnly
import com.welvovia.claire.feature.skinstatus.extensions.titleResId
import com.welvovia.claire.feature.skinstatus.extensions.toTrendIndicator
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import com.welvovia.claire.feature.skinstatus.models.SkinReport
import com.welvovia.claire.feature.skinstatus.models.SkinStatusDetailsUI
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.OffsetDateTime
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The section is given per instance through Factory, and the other dependencies are injected. The
 * ovulation and product usage repositories are only handed on to the base class.
 */
class SkinStatusViewModel @AssistedInject constructor(
    @Assisted val section: Kind,
    private val analytics: Analytics,
    private val localizationRepository: LocalizationRepository,
    ovulationRepository: OvulationRepository,
    productUsageRepository: ProductUsageRepository,
    private val skinStatusRepository: SkinStatusRepository,
    private val userPreferences: UserPreferences,
    private val getStateOfTrackingFeaturesUseCase: GetStateOfTrackingFeaturesUseCase,
) : SkinStatusBaseViewModel(ovulationRepository, productUsageRepository) {

    /**
     * Stays true until the first load ends, whether it succeeds or fails. The initial load and
     * history fetches clear it in their finally blocks, and the cached-period path clears it
     * directly.
     */
    private val _isInitialLoading = MutableStateFlow(true)
    val isInitialLoading = _isInitialLoading.asStateFlow()

    /**
     * Raised around each fetch and cleared in finally, so it drops even when a fetch throws. It
     * starts as true because init starts a load right away.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Holds the offset the current tab had before the most recent previous or next step.
     */
    private var previousPeriodOffset = 0L
    private val _skinStatusDetailsUI = MutableStateFlow(SkinStatusDetailsUI())
    val skinStatusDetailsUI = _skinStatusDetailsUI.asStateFlow()

    private val _comparisonDetailsUI = MutableStateFlow(ComparisonDetailsUI())
    val comparisonDetailsUI = _comparisonDetailsUI.asStateFlow()

    /**
     * Null until updateGraphAndPeriod runs for the first time.
     */
    private val _graphComponentData = MutableStateFlow<GraphComponentData?>(null)
    val graphComponentData = _graphComponentData.asStateFlow()

    private val _periodSelectorUI = MutableStateFlow(PeriodSelectorUI())
    val periodSelectorUI = _periodSelectorUI.asStateFlow()

    /**
     * Null until a comparison list is known. The initial load, refreshComparisonTypes and
     * cached-period switches all overwrite it.
     */
    private val _comparisonTypes = MutableStateFlow<List<Comparison.Type>?>(null)
    val comparisonTypes = _comparisonTypes.asStateFlow()

    /**
     * This is a rendezvous channel, so send suspends until the UI collects. receiveAsFlow hands
     * each message to only one collector.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage = _errorMessage
        .receiveAsFlow()

    /**
     * Selects the cache entry that updateGraphAndPeriod and the comparison methods read. Most
     * paths reassign it before calling them.
     */
    private var currentSelectedPeriodMetadata =
        SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK, 0L)

    /**
     * Holds one mutable metadata object per period tab. Previous and next steps change
     * periodOffset in place, so switching back to a tab restores the offset last viewed there.
     */
    private var stateSelectedPeriods = listOf(
        SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK),
        SkinReportPeriodMetadata(HistoryGraphPeriod.MONTH),
        SkinReportPeriodMetadata(HistoryGraphPeriod.SEASON),
        SkinReportPeriodMetadata(HistoryGraphPeriod.YEAR),
    )

    /**
     * Caches graph data by timePeriodKey. It is seeded with the default period key mapped to null,
     * and fetchHistoryGraphInfo treats that null like a missing key because get returns null
     * either way.
     */
    private var sectionHistory =
        mutableMapOf<String, Pair<SkinReportPeriodMetadata, HistoryGraphInfo>?>(
            SkinReportPeriodMetadata.default().timePeriodKey to null
        )

    init {
        // Gives the period selector the account registration date as its earliest date before the
        // first load starts.
        _periodSelectorUI.update {
            it.copy(
                accountRegistrationDate = userPreferences.accountRegistrationDate
            )
        }
        // The first load uses the week tab at offset 0.
        loadSkinStatus(currentSelectedPeriodMetadata)
    }

    /**
     * A null product is ignored. Picking a product other than the selected one first drops the
     * cached product comparison for the current period, so fetchComparisonData finds no reusable
     * values of the old product and requests the new one's.
     */
    fun setSelectedProduct(product: TranslatedProductItemInfo?) {
        product?.let {
            if (this.selectedComparisonProduct?.id != product.id) {
                resetProductComparisonParameterHistory()
            }
            // Must be stored before the fetch, because the PRODUCT branch of fetchComparisonData
            // reads selectedComparisonProduct.
            this.selectedComparisonProduct = product.toProductItemInfo()
            fetchComparisonData(Comparison.Type.PRODUCT)
            _comparisonDetailsUI.update {
                it.copy(selectedProductName = product.translatedName)
            }
        }
    }

    /**
     * Rebuilds the comparison list from the repository arrangement, keeping only entries that are
     * both visible and enabled in settings. If the selected type is no longer in the list,
     * onComparisonClick receives that same type, takes its already-selected branch and deselects
     * it.
     */
    fun refreshComparisonTypes() {
        val currentSelectedType = selectedComparisonType.value
        _comparisonTypes.value =
            skinStatusRepository.getComparisonArrangement(getStateOfTrackingFeaturesUseCase.invoke())
                .filter {
                    it.second.isVisible && it.second.isEnabledInSettings
                }.map { it.second.type }

        currentSelectedType?.let {
            // Compares with false because the flow value is nullable; a null list would not
            // trigger deselection.
            if (_comparisonTypes.value?.contains(currentSelectedType) == false) {
                onComparisonClick(currentSelectedType)
            }
        }
    }

    /**
     * Finds the tab metadata by ordinal, so the offset stored for that tab is kept. first throws
     * NoSuchElementException if no tab entry has that ordinal.
     */
    fun onHistoryGraphPeriodChanged(period: HistoryGraphPeriod) {
        val graphPeriodMeta =
            stateSelectedPeriods.first { it.historyGraphPeriod.ordinal == period.ordinal }
        processPeriodChange(graphPeriodMeta, section)
    }

    /**
     * Steps the current tab one period back by decrementing its shared offset in place. For
     * example, week at offset 0 becomes -1, and that updated object becomes the current metadata
     * before the change is processed.
     */
    fun onPreviousPeriodClicked() {
        stateSelectedPeriods.forEach {
            if (it.historyGraphPeriod.ordinal == currentSelectedPeriodMetadata.historyGraphPeriod.ordinal) {
                previousPeriodOffset = it.periodOffset
                it.periodOffset = it.periodOffset - 1
                currentSelectedPeriodMetadata = it
            }
        }
        processPeriodChange(currentSelectedPeriodMetadata, section)
    }

    /**
     * Looks up the map's "key" entry and resolves it through the localization repository. A null
     * map or a missing key gives an empty string.
     */
    private fun getLocalizedText(localizationData: Map<String, String>?): String {
        return localizationData?.get("key")?.let {
            localizationRepository.getString(it)
        } ?: ""
    }

    /**
     * Loads the whole section report and caches its graph under the given period, which also
     * becomes the period shown.
     */
    private fun loadSkinStatus(timePeriod: SkinReportPeriodMetadata) {
        viewModelScope.launch {
            try {
                when (val result = skinStatusRepository.getSkinSection(section)) {
                    is SkinStatusResult.Success -> {
                        // A success without data ends the coroutine, and finally still clears both
                        // loading flags.
                        val skinReportData = result.data ?: return@launch
                        // The newest graph timestamp anchors the period. With no values the anchor
                        // is yesterday shifted by the offset in years, so offset 0 gives
                        // yesterday.
                        val lastUpdatedDate = skinReportData.historyGraphValues?.maxByOrNull { it.timestamp }?.timestamp ?: OffsetDateTime.now().minusDays(1).plusYears(timePeriod.periodOffset)

                        // startOfGraph derives the first date the period shows from that anchor.
                        val periodDate = timePeriod.historyGraphPeriod.startOfGraph(lastUpdatedDate)
                        _periodSelectorUI.update {
                            it.copy(
                                metadata = timePeriod,
                                periodStart = periodDate,
                                periodEnd = lastUpdatedDate,
                            )
                        }
                        currentSelectedPeriodMetadata = timePeriod
                        // Each parameter becomes a card. Its text fields go through
                        // getLocalizedText, so missing keys appear as empty strings.
                        val parameterList = skinReportData.parameters?.map { parameterData ->
                            with(parameterData) {
                                SkinParameterCardState(
                                    id = id,
                                    iconId = iconId,
                                    sortOrder = sortOrder,
                                    isHighlight = isHighlight,
                                    isNew = isNew,
                                    classificationTranslated = getLocalizedText(classification),
                                    trend = trend,
                                    graphValue = graphValue,
                                    descriptionTranslated = getLocalizedText(description),
                                    numberValue = numberValue,
                                    unitTranslated = getLocalizedText(unit),
                                    nameTranslated = getLocalizedText(name),
                                    isHistoryAvailable = isHistoryAvailable,
                                    section = section
                                )
                            }
                        }
                        // The details state is replaced whole, not copied, so nothing from an
                        // earlier state carries over.
                        _skinStatusDetailsUI.value = SkinStatusDetailsUI(
                            kind = section,
                            userValue = skinReportData.userValue,
                            trendIndicator = skinReportData.trend?.toTrendIndicator,
                            interpretation = getLocalizedText(skinReportData.interpretation),
                            sectionAverageEnabled = skinReportData.featureFlags?.sectionAverageEnabled,
                            skinParameters = parameterList ?: emptyList()
                        )

                        // The report's comparisons are passed in so that arranged types take their
                        // values. Arranged types the report lacks get a placeholder with value
                        // 0.0.
                        val validComparisons = getModifiedComparisons(skinReportData.comparisons)

                        // This cache entry is what later calls to updateGraphAndPeriod read for
                        // this period.
                        val historyGraphInfo = SkinReportData.HistoryGraphInfo(
                            historyGraph = skinReportData.historyGraph,
                            historyGraphValues = skinReportData.historyGraphValues,
                            comparisons = validComparisons.toMutableList()
                        )

                        sectionHistory[timePeriod.timePeriodKey] =
                            Pair(timePeriod, historyGraphInfo)

                        // mapNotNull drops comparisons whose type is null.
                        _comparisonTypes.value =
                            validComparisons.mapNotNull { it.type }

                        currentSelectedPeriodMetadata = timePeriod

                        // If a comparison is already selected, its data is fetched for this period
                        // and that path redraws the graph. Otherwise the graph is drawn directly.
                        selectedComparisonType.value?.let {
                            fetchComparisonData(it)
                        } ?: run {
                            updateGraphAndPeriod()
                            _isLoading.value = false
                        }
                    }

                    is SkinStatusResult.Failed -> {
                        // send suspends until the error is collected, because the channel has no
                        // buffer.
                        _errorMessage.send(
                            getErrorMessage(result.exception)
                        )
                    }
                }
            } catch (exception: Exception) {
                _errorMessage.send(
                    getErrorMessage(exception)
                )
            } finally {
                // Runs after every branch, including the early return, so both loading flags
                // always drop when this coroutine ends.
                _isLoading.value = false
                _isInitialLoading.value = false
            }
        }
    }

    /**
     * Moves forward only while the offset is negative, so the newest period is the last one
     * reachable. For example, -2 becomes -1 and then 0, after which further calls do nothing.
     */
    fun onNextPeriodClicked() {
        if (currentSelectedPeriodMetadata.periodOffset < 0) {
            stateSelectedPeriods.forEach {
                if (it.historyGraphPeriod.ordinal == currentSelectedPeriodMetadata.historyGraphPeriod.ordinal) {
                    previousPeriodOffset = it.periodOffset
                    it.periodOffset = it.periodOffset + 1
                    currentSelectedPeriodMetadata = it
                }
            }
            processPeriodChange(currentSelectedPeriodMetadata, section)
        }
    }

    /**
     * Builds the comparison list from the arranged entries that are visible and enabled, in
     * arrangement order. Each entry is replaced by the matching response comparison when one
     * exists, or else by a placeholder named after the type, with value 0.0 and no graph. Any
     * throwable from the arrangement or the tracking-state lookup is logged and gives an empty
     * list.
     */
    private fun getModifiedComparisons(comparisonFromHistoryGraphResponse: List<Comparison>? = null): List<SkinReportData.Comparison> {
        return try {
            skinStatusRepository.getComparisonArrangement(getStateOfTrackingFeaturesUseCase.invoke()).filter {
                it.second.isVisible && it.second.isEnabledInSettings
            }.map {
                comparisonFromHistoryGraphResponse?.find { comparisonData -> comparisonData.type == it.second.type } ?: SkinReportData.Comparison(it.second.type.name, 0.0, null, null)
            }
        }
        catch (e: Throwable) {
            Log.error("Cycle or Product data cannot be fetched.", tag = "SkinStatusViewModel")
            emptyList()
        }
    }

    private fun processPeriodChange(
        timePeriod: SkinReportPeriodMetadata,
        section: Kind
    ) {
        // Records the selection with its period and offset before the graph data is reused or
        // fetched.
        analytics.trackEvent(
            SkinReport.PeriodSelected(
                section,
                timePeriod.historyGraphPeriod,
                timePeriod.periodOffset
            )
        )

        fetchHistoryGraphInfo(section, timePeriod)
    }

    /**
     * Rebuilds the graph data and period selector from the cache entry for
     * currentSelectedPeriodMetadata. With no entry, it draws an empty graph in day format.
     */
    private fun updateGraphAndPeriod() {
        val historyGraphInfo = sectionHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second
        var comparisonScale: HistoryGraph.Scale? = null

        var phaseAverageValues: List<GraphValue>? = null
        var barChartTypeValues: List<GraphValue>? = null
        var bottomGraphOnlyValues: List<GraphValue>? = null

        // The selected comparison's values go into exactly one of three slots, chosen by how that
        // type is drawn: bottom graph only, bar chart, or phase averages. The other two slots stay
        // null.
        selectedComparisonType.value?.let { comparisonType ->
            val comparisonData = historyGraphInfo?.comparisons?.find { it.type == comparisonType }
            comparisonScale = comparisonData?.historyGraph?.scale
            if (comparisonType.showsBottomGraphOnly) {
                bottomGraphOnlyValues = comparisonData?.historyGraphValues
            } else if (comparisonType.isBarChartType) {
                barChartTypeValues = comparisonData?.historyGraphValues
            } else {
                phaseAverageValues = comparisonData?.historyGraphValues
            }
        }
        val scale: HistoryGraph.Scale? = historyGraphInfo?.historyGraph?.scale
        // The axis range may merge the section scale with the comparison scale; see getAxisMinMax.
        val axisMinMax: Pair<Float, Float> = getAxisMinMax(scale)

        val historyGraphEnabled = skinStatusDetailsUI.value.sectionAverageEnabled
        val dateOfBirth = userPreferences.dateOfBirth
        // let runs even when historyGraphInfo is null, so the fallbacks inside are what handle a
        // missing entry.
        _graphComponentData.value = historyGraphInfo.let { historyGraphInfo ->
            GraphComponentData(
                sectionAverageEnabled = historyGraphEnabled,
                userDateOfBirth = dateOfBirth,
                applySegmentCorrection = false,
                historyGraph = historyGraphInfo?.historyGraph ?: HistoryGraph(
                    HistoryDateFormat.DAY,
                    null
                ),
                historyGraphValues = historyGraphInfo?.historyGraphValues ?: listOf(),
                comparisonType = selectedComparisonType.value,
                comparisonScale = comparisonScale,
                comparisonLineGraphValues = phaseAverageValues,
                comparisonBarChartValues = barChartTypeValues,
                comparisonBottomGraphValues = bottomGraphOnlyValues,
                selectedPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                selectedPeriodMetadata = currentSelectedPeriodMetadata,
                axisMinimum = axisMinMax.first,
                axisMaximum = axisMinMax.second,
                showIntermediateValues = selectedComparisonType.value.showIntermediateYValues
            )
        }

        // Uses the same anchor rule as loadSkinStatus, applied to the cached values of the current
        // period.
        val lastUpdatedDate =
            historyGraphInfo?.historyGraphValues?.maxByOrNull { it.timestamp }?.timestamp
                ?: OffsetDateTime.now().minusDays(1)
                    .plusYears(currentSelectedPeriodMetadata.periodOffset)

        val periodDate =
            currentSelectedPeriodMetadata.historyGraphPeriod.startOfGraph(lastUpdatedDate)

        _periodSelectorUI.update {
            it.copy(
                metadata = currentSelectedPeriodMetadata,
                periodStart = periodDate,
                periodEnd = lastUpdatedDate,
            )
        }
    }

    /**
     * On a cache hit it switches to the cached metadata and redraws synchronously. On a miss it
     * fetches the graph, attaches placeholder comparisons and stores the result before redrawing.
     */
    private fun fetchHistoryGraphInfo(
        section: Kind,
        timePeriod: SkinReportPeriodMetadata
    ) {
        val historyGraphTimePeriod = sectionHistory.get(timePeriod.timePeriodKey)

        historyGraphTimePeriod?.let {
            currentSelectedPeriodMetadata = it.first
            val historyInfo = it.second
            updateGraphAndPeriod()

            // Comparison types from a cached entry are sorted by sortOrder before they are
            // published, and any selected comparison is then refreshed for this period.
            historyInfo.comparisons?.let {
                _comparisonTypes.value =
                    historyInfo.comparisons?.mapNotNull { it.type }
                        ?.sortedBy { it.sortOrder }
                currentSelectedPeriodMetadata = timePeriod
                selectedComparisonType.value?.let { comparison ->
                    fetchComparisonData(comparison)
                }
            }
            _isInitialLoading.value = false
        } ?: run {
            // Set before launching so the UI shows loading at once.
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    // Set before the request, so the comparison and graph code that runs after it
                    // uses this period's cache key.
                    currentSelectedPeriodMetadata = timePeriod
                    val response =
                        skinStatusRepository.getHistoryGraph(section, timePeriod)
                    // Called without response comparisons, so every type starts as a 0.0
                    // placeholder without graph values. A selected comparison is therefore
                    // fetched, not reused.
                    val comparisons = getModifiedComparisons()
                    response.comparisons = comparisons.toMutableList()

                    // Must be stored before fetchComparisonData, which returns early when the
                    // current key has no cache entry.
                    sectionHistory[timePeriod.timePeriodKey] = (Pair(timePeriod, response))

                    selectedComparisonType.value?.let {
                        fetchComparisonData(it)
                    } ?: run {
                        updateGraphAndPeriod()
                    }
                } catch (e: Exception) {
                    _errorMessage.send(getErrorMessage(e))
                } finally {
                    _isLoading.value = false
                    _isInitialLoading.value = false
                }
            }
        }
    }

    /**
     * Clicking the selected type deselects it and clears the details. Choosing PRODUCT only
     * switches the selection and clears the shown values; its data is fetched through
     * fetchComparisonData once setSelectedProduct supplies a product. Any other type goes straight
     * to fetchComparisonData.
     */
    fun onComparisonClick(comparisonType: Comparison.Type) {
        if (selectedComparisonType.value == comparisonType) {
            onComparisonTypeChanged(null)
            _comparisonDetailsUI.update {
                it.copy(
                    selectedComparisonType = null,
                    comparisonValue = null,
                    titleResId = null,
                    subtitleResId = null,
                    subtitleValue = null
                )
            }
            updateGraphAndPeriod()
        } else {
            if (comparisonType == Comparison.Type.PRODUCT) {
                onComparisonTypeChanged(Comparison.Type.PRODUCT)
                _comparisonDetailsUI.update {
                    it.copy(
                        selectedComparisonType = SkinReportData.Comparison.Type.PRODUCT,
                        comparisonValue = null,
                        titleResId = null,
                        subtitleResId = null,
                        subtitleValue = null
                    )
                }
                updateGraphAndPeriod()
            }
            else {
                fetchComparisonData(comparisonType)
            }
        }
    }

    /**
     * Removes product comparisons from the current period's cache entry only; other periods keep
     * theirs. Does nothing if the entry is missing.
     */
    private fun resetProductComparisonParameterHistory() {
        val (_, sectionHistory) = sectionHistory[currentSelectedPeriodMetadata.timePeriodKey] ?: return
        sectionHistory.comparisons?.removeAll { it.type == Comparison.Type.PRODUCT }
    }

    /**
     * Returns early when the current period has no cache entry, so nothing is tracked or fetched
     * in that case.
     */
    private fun fetchComparisonData(comparisonType: Comparison.Type) {
        val (_, historyGraphInfo) = sectionHistory[currentSelectedPeriodMetadata.timePeriodKey] ?: return

        analytics.trackEvent(SkinReport.ComparisonSelected(section, comparisonType))

        // A cached comparison that has graph values is reused without a request. Placeholders with
        // null or empty values fall through to a fetch.
        historyGraphInfo.comparisons?.find { it.type == comparisonType }?.let { comparison ->
            if (comparison.historyGraphValues.isNullOrEmpty().not()) {
                onComparisonTypeChanged(comparisonType)
                updateComparisonDetailsUI(comparison.value)
                updateGraphAndPeriod()
                return
            }
        }

        // Each branch switches the selected type only after the data arrives, then caches it and
        // redraws. If the fetch throws, the earlier selection stays.
        when (comparisonType) {
            Comparison.Type.CYCLE -> {
                _isLoading.value = true
                viewModelScope.launch {
                    try {
                        val comparisonData = getCycleComparisonData(
                            historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                            periodOffset = currentSelectedPeriodMetadata.periodOffset
                        )
                        onComparisonTypeChanged(comparisonType)
                        appendComparisonDataToHistoryGraphData(
                            newComparisonData = comparisonData,
                            comparisonType = comparisonType
                        )
                        updateComparisonDetailsUI(comparisonData.value)
                        updateGraphAndPeriod()

                    } catch (e: Throwable) {
                        _errorMessage.send(
                            getErrorMessage(e)
                        )
                    } finally {
                        _isLoading.value = false
                    }
                }
            }
            Comparison.Type.PRODUCT -> {
                // With no selected product, nothing is fetched and the loading flag is not raised.
                val selectedProduct = this.selectedComparisonProduct
                if (selectedProduct != null) {
                    _isLoading.value = true
                    viewModelScope.launch {
                        try {
                            val comparisonData = getProductComparisonData(
                                historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                                periodOffset = currentSelectedPeriodMetadata.periodOffset
                            )
                            onComparisonTypeChanged(comparisonType)
                            appendComparisonDataToHistoryGraphData(
                                newComparisonData = comparisonData,
                                comparisonType = comparisonType
                            )
                            updateComparisonDetailsUI(comparisonData.value)
                            updateGraphAndPeriod()
                            _isLoading.value = false
                        } catch (e: Throwable) {
                            _errorMessage.send(getErrorMessage(e))
                        } finally {
                            _isLoading.value = false
                        }
                    }
                }
            }
            else -> {
                _isLoading.value = true
                viewModelScope.launch {
                    try {
                        // All remaining types are requested from the repository for this section,
                        // period and type.
                        val comparisonData = skinStatusRepository.getComparison(
                            kind = section,
                            metadata = currentSelectedPeriodMetadata,
                            comparisonType = comparisonType,
                        )
                        onComparisonTypeChanged(comparisonType)
                        appendComparisonDataToHistoryGraphData(
                            newComparisonData = comparisonData,
                            comparisonType = comparisonType
                        )
                        updateComparisonDetailsUI(comparisonData.value)
                        updateGraphAndPeriod()
                    } catch (t: Throwable) {
                        _errorMessage.send(
                            getErrorMessage(t)
                        )
                    } finally {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Replaces any comparison of the same type in the current period's entry, so each type appears
     * only once. Does nothing if the entry is missing.
     */
    private fun appendComparisonDataToHistoryGraphData(
        newComparisonData: Comparison,
        comparisonType: Comparison.Type
    ) {
        sectionHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second?.let { historyInfo ->
            if (historyInfo.comparisons == null) historyInfo.comparisons = mutableListOf(newComparisonData)
            else {
                historyInfo.comparisons?.apply {
                    removeAll { it.type == comparisonType }
                    add(newComparisonData)
                }
            }
            // Reassigning the entry also stores currentSelectedPeriodMetadata as its metadata.
            sectionHistory[currentSelectedPeriodMetadata.timePeriodKey] =
                Pair(currentSelectedPeriodMetadata, historyInfo)
        }
    }

    /**
     * Reads the type from selectedComparison rather than from a parameter; every caller invokes
     * onComparisonTypeChanged just before this. The raw value is kept only for AVERAGE and TOP10.
     * SLEEP shows the hours as clock text, and STEPS rounds the value, so 8432.6 becomes "8433".
     * Other types get no custom subtitle or text.
     */
    private fun updateComparisonDetailsUI(newComparisonValue: Double) {
        val selectedComparisonValue = if (selectedComparisonType.value == Comparison.Type.AVERAGE
            || selectedComparisonType.value == Comparison.Type.TOP10
        ) {
            newComparisonValue
        } else {
            null
        }

        val (newComparisonSubTitle, newComparisonValueText) = when (selectedComparisonType.value) {
            Comparison.Type.SLEEP -> R.string.skinreport_subtitle_sleep to
                newComparisonValue.hoursToSeconds().secondsToDigitalClock()
            Comparison.Type.STEPS -> R.string.skinreport_subtitle_steps to
                newComparisonValue.roundToInt().toString()
            else -> null to null
        }

        _comparisonDetailsUI.update {
            val selectedComparison = selectedComparisonType.value
            it.copy(
                selectedComparisonType = selectedComparison,
                comparisonValue = selectedComparisonValue,
                titleResId = selectedComparison?.titleResId,
                subtitleResId = newComparisonSubTitle,
                subtitleValue = newComparisonValueText
            )
        }
    }

    /**
     * Chooses the y-axis range. For the listed types, the section scale is used alone whenever it
     * exists. Otherwise, when both scales have a minimum, the range covers both: a section scale
     * of 0 to 100 and a comparison scale of -10 to 80 give -10 to 100.
     */
    private fun getAxisMinMax(scale: HistoryGraph.Scale?): Pair<Float, Float> {
        var minMax: Pair<Float, Float>
        val selectedComparisonType =
            selectedComparisonType.value
        val comparisonData =
            sectionHistory[currentSelectedPeriodMetadata.timePeriodKey]?.second?.comparisons?.find { it.type == selectedComparisonType }
        val comparisonScale: HistoryGraph.Scale? = comparisonData?.historyGraph?.scale
        // These comparison types keep the section's own scale instead of merging it with the comparison's scale
        val scaleRestrictedValues = listOf<Comparison.Type>(
            Comparison.Type.TANNING,
            Comparison.Type.SLEEP,
            Comparison.Type.SLEEP_QUALITY,
            Comparison.Type.ALLERGY_SEVERITY,
            Comparison.Type.MOOD,
            Comparison.Type.UV,
            Comparison.Type.STEPS,
            Comparison.Type.AIR_QUALITY
        )

        if (scaleRestrictedValues.contains(selectedComparisonType) && scale != null) {
            minMax = Pair(scale.minValue, scale.maxValue)
        } else {
            val comparisonScaleMin = comparisonScale?.minValue
            val comparisonScaleMax = comparisonScale?.maxValue

            val minScale = scale?.minValue
            val maxScale = scale?.maxValue

            if (minScale != null && comparisonScaleMin != null) {
                minMax = Pair(
                    min(
                        minScale,
                        comparisonScaleMin
                    ), maxOf(
                        maxScale!!,
                        comparisonScaleMax!!
                    )
                )
                return minMax
            }
            // Reached when either minimum is missing. The section scale is used if present, and
            // otherwise the range is 0 to 100.
            minMax = if (scale == null) {
                Pair(0f, 100f)
            } else {
                Pair(scale.minValue, scale.maxValue)
            }
        }
        return minMax
    }

    companion object {
        /**
         * Returns a ViewModelProvider.Factory that passes the section to the assisted factory.
         * modelClass is not consulted, and the result is cast unchecked to T.
         */
        fun provideFactory(
            assistedFactory: Factory,
            section: Kind
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(section = section) as T
            }
        }
    }

    /**
     * Dagger generates this factory, and section is its only assisted argument.
     */
    @AssistedFactory
    interface Factory {
        fun create(section: Kind): SkinStatusViewModel
    }
}
