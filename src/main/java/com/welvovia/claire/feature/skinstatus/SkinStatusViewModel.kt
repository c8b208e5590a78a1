/*
 * Holds the state for one skin report section, whose kind is read from the saved state, and
 * exposes it through LiveData for the UI to observe. loadData fetches the whole section once.
 * After that succeeds, each period change or offset step goes through processPeriodChange into
 * fetchHistoryGraphInfo, which stores a history graph entry under the period's timePeriodKey in
 * the section's historyGraphData map. Comparison cards are filtered by user preferences and
 * tracking state in getModifiedComparisons, and cycle and product data are built through the base
 * class. Section data is changed in place and then reassigned to its LiveData so observers are
 * notified, and isLoading in viewState is set before and cleared after each launched coroutine.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.SkinStatusResult
import com.welvovia.claire.data.skinstatus.models.ClassificationLevel
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ovulationRepository and productUsageRepository are handed to SkinStatusBaseViewModel instead of
 * being kept as properties of this class.
 */
class SkinStatusViewModel @Inject constructor(
  private val analytics: Analytics,
  private val allergyRepository: AllergyRepository,
  private val moodRepository: MoodRepository,
  ovulationRepository: OvulationRepository,
  productUsageRepository: ProductUsageRepository,
  private val skinStatusRepository: SkinStatusRepository,
  private val sleepRepository: SleepRepository,
  private val stepSettingsRepository: StepSettingsRepository,
  private var userPreferences: UserPreferences,
  savedStateHandle: SavedStateHandle
) : SkinStatusBaseViewModel(
  ovulationRepository = ovulationRepository,
  productUsageRepository = productUsageRepository,
) {
  // Data
  private var hasLoaded = false
  /**
   * Set in init, so it is never null afterwards, which is why the coroutines below read
   * sectionKind from it with !!.
   */
  val viewState = MutableLiveData<SkinStatusViewState>()
  var errorState = SingleLiveEvent<Throwable>()

  /**
   * Private backing for sectionData. It is null while loadData runs and until its first result
   * arrives, and every handler that reads it returns early or skips storing while it is null.
   */
  private var _sectionData = MutableLiveData<SkinReportData.Section>()
  val sectionData: LiveData<SkinReportData.Section> = _sectionData

  /**
   * Published copy of the selection. It usually points at the same object as
   * currentSelectedPeriodMetadata, so offset edits change it in place and are announced by
   * reassigning it in processPeriodChange or on the error path.
   */
  var selectedPeriodMetadata = MutableLiveData<SkinReportPeriodMetadata>()
  /**
   * Construction fails with IllegalArgumentException when the "kind" entry is missing from the
   * saved state.
   */
  private val section: Kind = savedStateHandle["kind"] ?: throw IllegalArgumentException()

  /**
   * Offset the selected period had before the last change. It is written just before each change
   * so that a failed fetch in fetchHistoryGraphInfo can roll back to it.
   */
  private var previousPeriodOffset = 0L

  /**
   * Starts as a standalone WEEK object at offset 0 that is not one of the stateSelectedPeriods
   * entries. The first navigation call replaces it with the matching list entry.
   */
  private var currentSelectedPeriodMetadata: SkinReportPeriodMetadata =
    SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK, 0L)
  /**
   * One entry per period, each remembering its own offset. Switching from MONTH at offset -3 to
   * WEEK and back returns to MONTH at -3.
   */
  private var stateSelectedPeriods: List<SkinReportPeriodMetadata> = listOf(
    SkinReportPeriodMetadata(HistoryGraphPeriod.WEEK),
    SkinReportPeriodMetadata(HistoryGraphPeriod.MONTH),
    SkinReportPeriodMetadata(HistoryGraphPeriod.SEASON),
    SkinReportPeriodMetadata(HistoryGraphPeriod.YEAR),
  )

  init {
    viewState.value = SkinStatusViewState(false, section)
    selectedPeriodMetadata.value = currentSelectedPeriodMetadata
  }

  /**
   * Writes the period state to the debug log under the "TEST" tag and changes nothing.
   */
  private fun printState() {
    Log.debug("    -----START STATE ", tag = "TEST")
    Log.debug("    currentSelectedPeriodMetadata: ${currentSelectedPeriodMetadata.historyGraphPeriod} ${currentSelectedPeriodMetadata.periodOffset}", tag = "TEST")
    stateSelectedPeriods.forEach { Log.debug("    stateSelectedPeriods: ${it.historyGraphPeriod} ${it.periodOffset}", tag = "TEST") }
    Log.debug("    selectedPeriodMetadata: ${selectedPeriodMetadata.value?.historyGraphPeriod} ${selectedPeriodMetadata.value?.periodOffset}", tag = "TEST")
    Log.debug("    -----END STATE ", tag = "TEST")
  }

  /**
   * Steps the selected period one unit back with no lower bound, for example WEEK at offset 0
   * becomes WEEK at -1 with previousPeriodOffset 0. Matching is by period type, so the list entry
   * is used even while the current value is still the initial standalone object.
   */
  fun onTimePeriodBack() {
    for (period in stateSelectedPeriods) {
      if (period.historyGraphPeriod == currentSelectedPeriodMetadata.historyGraphPeriod) {
        previousPeriodOffset = period.periodOffset
        // The decrement changes the shared list entry, so the offset for this period type is kept
        // when the user switches to another period and back.
        period.periodOffset--
        currentSelectedPeriodMetadata = period
      }
    }
    processPeriodChange(currentSelectedPeriodMetadata)
  }

  /**
   * Steps toward newer periods only while the offset is negative. For example, -1 becomes 0, and
   * after that further calls do nothing, with no fetch and no analytics event.
   */
  fun onTimePeriodForward() {
    if (currentSelectedPeriodMetadata.periodOffset < 0) {
      for (period in stateSelectedPeriods) {
        if (period.historyGraphPeriod == currentSelectedPeriodMetadata.historyGraphPeriod) {
          previousPeriodOffset = period.periodOffset
          period.periodOffset++
          currentSelectedPeriodMetadata = period
        }
      }
      processPeriodChange(currentSelectedPeriodMetadata)
    }
  }

  /**
   * Changes the selected comparison. Analytics are sent only for a non-null type. If section data
   * has not loaded yet, a non-null selection is dropped without reaching the base class.
   */
  override fun onComparisonTypeChanged(type: SkinReportData.Comparison.Type?) {
    // Analytics
    viewState.value?.sectionKind?.let { kind ->
      if (type != null) {
        analytics.trackEvent(SkinReport.ComparisonSelected(kind, type))
      }
    }

    // If Type is null, then unselect happened.
    if (type == null) {
      super.onComparisonTypeChanged(null)
      return
    }

    // Check if we have a comparison for this and period in the section data, and if we do not, fetch it.
    val currentSectionData = sectionData.value ?: return
    val currentHistoryGraphInfo = currentSectionData.historyGraphData[currentSelectedPeriodMetadata.timePeriodKey]
    // True when there is no entry for the current key, no comparison list, or no comparison of
    // this type; the "!= true" turns all those null cases into a fetch.
    val shouldFetchComparison = currentHistoryGraphInfo?.comparisons?.any { it.type == type } != true

    if (shouldFetchComparison) {
      viewState.value = viewState.value?.copy(isLoading = true)
      viewModelScope.launch {
        try {
          // The base class learns of the selection only after this call succeeds, so on failure
          // the previous selection stays and the exception goes to errorState.
          val comparison = skinStatusRepository.getComparison(
            kind = section,
            metadata = currentSelectedPeriodMetadata,
            comparisonType = type,
          )
          // Do this to update ui (selection)
          super.onComparisonTypeChanged(type)
          appendComparisonDataToHistoryGraphData(comparison, type)
        } catch (e: Throwable) {
          errorState.value = e
        } finally {
          viewState.value = viewState.value?.copy(isLoading = false)
        }
      }
    } else {
      super.onComparisonTypeChanged(type)
    }
  }

  /**
   * Adds a fetched comparison to the current period's history graph entry, at most once per type,
   * then reassigns the same section object to _sectionData so observers redraw. Nothing changes
   * when there is no section data or no entry for the current timePeriodKey.
   */
  private fun appendComparisonDataToHistoryGraphData(
    newComparisonData: SkinReportData.Comparison,
    comparisonType: SkinReportData.Comparison.Type,
  ) {
    val currentSectionData = sectionData.value ?: return
    val currentHistoryGraphData = currentSectionData.historyGraphData
    val requestKey = currentSelectedPeriodMetadata.timePeriodKey
    val existingInfo = currentHistoryGraphData[requestKey] ?: return
    if (existingInfo.comparisons == null) {
      existingInfo.comparisons = arrayListOf(newComparisonData)
    } else {
      // Don't add, if exists.
      val exists = existingInfo.comparisons?.any { it.type == comparisonType } == true
      if (!exists) {
        existingInfo.comparisons?.add(newComparisonData)
      }
    }

    currentHistoryGraphData[requestKey] = existingInfo
    _sectionData.value = currentSectionData
  }

  /**
   * Fetches the whole section once per ViewModel. hasLoaded becomes true only after a successful
   * result, so a failed attempt can be retried by calling again. Missing fields in result.data
   * fall back to 0.0 values, NORMAL level, NEUTRAL trend and empty collections.
   */
  fun loadData() {
    if (hasLoaded) return
    viewState.value = viewState.value?.copy(isLoading = true)
    // Clearing first makes the other handlers treat the section as absent until the new value
    // arrives.
    _sectionData.value = null
    viewModelScope.launch {
      try {
        val result = skinStatusRepository.getSkinSection(section = viewState.value!!.sectionKind)
        val sectionData = SkinReportData.Section(
          kind = viewState.value!!.sectionKind,
          userValue = result.data?.userValue ?: 0.0,
          classificationLevel = result.data?.classificationLevel ?: ClassificationLevel.NORMAL,
          historyGraph = result.data?.historyGraph,
          historyGraphValues = result.data?.historyGraphValues,
          comparisons = getModifiedComparisons(comparisons = result.data?.comparisons),
          confidenceLevel = result.data?.confidenceLevel ?: 0.0,
          trend = result.data?.trend ?: Trend.NEUTRAL,
          interpretation = result.data?.interpretation ?: emptyMap(),
          parameters = result.data?.parameters ?: listOf(),
          featureFlags = result.data?.featureFlags
        )
        _sectionData.postValue(sectionData)
        // A Failed result has already published the section built above. Throwing here sends its
        // exception to errorState and leaves hasLoaded false.
        if (result is SkinStatusResult.Failed) {
          throw result.exception
        }
        // Set only here, so processPeriodChange skips history graph fetches until one load has
        // succeeded.
        hasLoaded = true
      } catch (exception: Exception) {
        errorState.postValue(exception)
      } finally {
        viewState.value = viewState.value?.copy(isLoading = false)
      }
    }
  }

  /**
   * Fetches the history graph for one period and stores it under metadata.timePeriodKey, replacing
   * any entry for that key. Callers pass currentSelectedPeriodMetadata, which is also what
   * getModifiedComparisons and the cycle and product branches read.
   */
  private fun fetchHistoryGraphInfo(metadata: SkinReportPeriodMetadata) {
    viewState.value = viewState.value?.copy(isLoading = true)
    viewModelScope.launch {
      try {
        val historyGraphInfoResult = skinStatusRepository.getHistoryGraph(
          kind = viewState.value!!.sectionKind,
          metadata = metadata
        )
        val historyGraphInfo = SkinReportData.HistoryGraphInfo(
          historyGraph = historyGraphInfoResult.historyGraph,
          historyGraphValues = historyGraphInfoResult.historyGraphValues,
          comparisons = getModifiedComparisons(comparisons = historyGraphInfoResult.comparisons)
        )

        // Keeps the selected comparison present in the new entry. CYCLE and PRODUCT are rebuilt
        // for the current period and replace any copy, while other types are requested from the
        // repository and appended. When the comparison list is null, nothing is added.
        selectedComparisonType.value?.let { comparisonType ->
          when (comparisonType) {
            SkinReportData.Comparison.Type.CYCLE -> {
              val comparisonCycleData = getCycleComparisonData(
                historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                periodOffset = currentSelectedPeriodMetadata.periodOffset,
              )
              historyGraphInfo.comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.CYCLE }
              historyGraphInfo.comparisons?.add(comparisonCycleData)
            }
            SkinReportData.Comparison.Type.PRODUCT -> {
              val comparisonProductData = getProductComparisonData(
                historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
                periodOffset = currentSelectedPeriodMetadata.periodOffset,
              )
              historyGraphInfo.comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.PRODUCT }
              historyGraphInfo.comparisons?.add(comparisonProductData)
            }
            else -> {
              val comparison = skinStatusRepository.getComparison(
                kind = viewState.value!!.sectionKind,
                metadata = metadata,
                comparisonType = comparisonType
              )
              historyGraphInfo.comparisons?.add(comparison)
            }
          }
        }

        // If the section has been cleared meanwhile, the new entry is dropped; otherwise
        // reassigning the same object notifies observers.
        val currentSectionData = sectionData.value
        currentSectionData?.historyGraphData?.set(metadata.timePeriodKey, historyGraphInfo)
        _sectionData.value = currentSectionData
      } catch (exception: Exception) {
        // Rolls back the offset of the shared entry, so WEEK stepped from -1 to -2 returns to -1
        // when the fetch fails. After onHistoryGraphPeriodChanged the saved offset equals the
        // current one, so the period type stays switched and only the error is reported.
        currentSelectedPeriodMetadata.periodOffset = previousPeriodOffset
        selectedPeriodMetadata.value = currentSelectedPeriodMetadata
        errorState.postValue(exception)
      } finally {
        viewState.value = viewState.value?.copy(isLoading = false)
      }
    }
  }

  /**
   * Removes comparison cards whose graph is switched off in userPreferences or whose tracking is
   * off. It then appends locally built cycle and product comparisons when those graphs and their
   * tracking are on. The given list is edited in place and returned; a null list stays null and
   * gets nothing appended.
   */
  private suspend fun getModifiedComparisons(
    comparisons: MutableList<SkinReportData.Comparison>?
  ): MutableList<SkinReportData.Comparison>? {
    // Check isGraphEnabled and isTrackingEnabled for the case, that Graph is enabled, but data is not tracked anymore.
    if (!userPreferences.isSleepGraphEnabled || !sleepRepository.isTrackingEnabled()) {
      // Remove Sleep and Sleep Quality Cards if Sleep Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.SLEEP }
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.SLEEP_QUALITY }
    }

    if (!userPreferences.isTanningGraphEnabled) {
      // Remove Tanning Card if Tanning Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.TANNING }
    }

    // Check isGraphEnabled and isTrackingEnabled for the case, that Graph is enabled, but data is not tracked anymore.
    if (!userPreferences.isAllergyGraphEnabled || !allergyRepository.isTrackingEnabled()) {
      // Remove Allergy Severity Card if Allergy Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.ALLERGY_SEVERITY }
    }

    // Check isGraphEnabled and isTrackingEnabled for the case, that Graph is enabled, but data is not tracked anymore.
    if (!userPreferences.isMoodGraphEnabled || !moodRepository.isTrackingEnabled()) {
      // Remove Mood Card if Mood Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.MOOD }
    }

    if (!userPreferences.isUVIndexGraphEnabled) {
      // Remove UV Index Card if UV Index Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.UV }
    }

    if (!userPreferences.isAirQualityGraphEnabled) {
      // Remove Air Quality Card if Air Quality Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.AIR_QUALITY }
    }

    // Check isGraphEnabled and isTrackingEnabled for the case, that Graph is enabled, but data is not tracked anymore.
    if (!userPreferences.isStepsGraphEnabled || !stepSettingsRepository.isTrackingEnabled()) {
      // Remove Steps Card if Steps Graph is disabled.
      comparisons?.removeAll { it.type == SkinReportData.Comparison.Type.STEPS }
    }

    // Each append has its own try. A failure in the cycle step returns early, so the product step
    // is skipped too, while a product failure keeps the cycle data already added.
    try {
      if (userPreferences.isOvulationGraphEnabled && ovulationRepository.isTrackingEnabled() && comparisons != null) {
        // Add Cycle comparison data.
        val comparisonCycleData = getCycleComparisonData(
          historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
          periodOffset = currentSelectedPeriodMetadata.periodOffset,
        )
        comparisons.add(comparisonCycleData)
      }
    } catch (e: Throwable) {
      Log.error("Cycle or Product data cannot be fetched.", tag = "SkinStatusViewModel")
      return comparisons
    }

    try {
      if (userPreferences.isProductGraphEnabled && productUsageRepository.isTrackingEnabled() && comparisons != null) {
        // Add Product comparison data.
        val comparisonProductData = getProductComparisonData(
          historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
          periodOffset = currentSelectedPeriodMetadata.periodOffset,
        )
        comparisons.add(comparisonProductData)
      }
    } catch (e: Throwable) {
      Log.error("Cycle or Product data cannot be fetched.", tag = "SkinStatusViewModel")
      return comparisons
    }

    return comparisons
  }

  /**
   * Stores the chosen product on the base class before launching, then rebuilds the PRODUCT
   * comparison for the current period only; entries for other periods are not touched here.
   */
  fun setSelectedProduct(productItemInfo: ProductItemInfo) {
    selectedComparisonProduct = productItemInfo
    viewState.value = viewState.value?.copy(isLoading = true)
    viewModelScope.launch {
      try {
        val currentSectionData = sectionData.value
        // Add Product comparison data.
        val comparisonProductData = getProductComparisonData(
          historyGraphPeriod = currentSelectedPeriodMetadata.historyGraphPeriod,
          periodOffset = currentSelectedPeriodMetadata.periodOffset,
        )
        // Nothing is replaced when the current period has no entry or no comparison list.
        currentSectionData?.historyGraphData?.get(currentSelectedPeriodMetadata.timePeriodKey)?.comparisons?.let { comparisons ->
          comparisons.removeAll { it.type == SkinReportData.Comparison.Type.PRODUCT }
          comparisons.add(comparisonProductData)
        }
        _sectionData.value = currentSectionData
      } catch (exception: Exception) {
        errorState.postValue(exception)
      } finally {
        viewState.value = viewState.value?.copy(isLoading = false)
      }
    }
  }

  /**
   * Switches to the stored entry for the given period type and keeps that entry's own offset, so a
   * later rollback leaves the offset unchanged. The throw below is reached only for a period that
   * is not among the four entries in stateSelectedPeriods.
   */
  fun onHistoryGraphPeriodChanged(period: HistoryGraphPeriod) {
    for (item in stateSelectedPeriods) {
      if (item.historyGraphPeriod == period) {
        previousPeriodOffset = item.periodOffset
        currentSelectedPeriodMetadata = item
        processPeriodChange(item)
        return
      }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }

  /**
   * Records analytics and publishes the selection in every case, but fetches data only once
   * loadData has succeeded. Before that, the selection changes without a fetch.
   */
  private fun processPeriodChange(metadata: SkinReportPeriodMetadata) {
    // Analytics
    viewState.value?.sectionKind?.let { kind ->
      analytics.trackEvent(
        SkinReport.PeriodSelected(
          kind = kind,
          period = metadata.historyGraphPeriod,
          offset = metadata.periodOffset
        )
      )
    }

    selectedPeriodMetadata.value = metadata
    if (hasLoaded) fetchHistoryGraphInfo(metadata = metadata)
  }
}
