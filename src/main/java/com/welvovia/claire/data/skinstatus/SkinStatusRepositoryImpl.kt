/*
 * Serves skin-report data by pairing a remote skin-status service with caches kept as JSON objects
 * in app preferences. The cached data covers the three skin sections, the report summary and the
 * per-card histories. Section and card-history reads use the cache while its newest graph value is
 * recent enough, otherwise they fetch and write the result back; comparison, favourites and
 * highlights calls always go to the network. Period-based calls turn SkinReportPeriodMetadata into
 * an end date (yesterday shifted by the offset), a start date from startOfGraph and a merge
 * interval, and send all three to the service. Most remote calls need
 * userPreferences.participantId and throw a NullPointerException when it is null.
 */
package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.TrackingFeatureState
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.exceptions.isHttpUnauthorizedException
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod.MONTH
import com.welvovia.claire.core.utils.HistoryGraphPeriod.SEASON
import com.welvovia.claire.core.utils.HistoryGraphPeriod.WEEK
import com.welvovia.claire.core.utils.HistoryGraphPeriod.YEAR
import com.welvovia.claire.core.utils.mergeInterval
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.data.skinstatus.models.SkinCardHighlights
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportData.HistoryGraphInfo
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Section
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Named

class SkinStatusRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP")
    private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator,
    private val skinStatusPreferences: SkinStatusPreferences
) : SkinStatusRepository {

    /**
     * Created on first use, so building the repository does not build the network client.
     */
    private val skinStatusService by lazy {
        SkinStatusService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Each cached section is read and written straight through app preferences on every access, so
     * there is no in-memory copy that could drift from what is stored.
     */
    private var skinSectionAging: Section?
        get() = appPreferences.getObject("SKIN_SECTION_AGING", null, object : TypeToken<Section>() {}.type)
        set(value) = appPreferences.setObject("SKIN_SECTION_AGING", value)
    private var skinSectionCare: Section?
        get() = appPreferences.getObject("SKIN_SECTION_CARE", null, object : TypeToken<Section>() {}.type)
        set(value) = appPreferences.setObject("SKIN_SECTION_CARE", value)
    private var skinSectionSensitivity: Section?
        get() = appPreferences.getObject("SKIN_SECTION_SENSITIVITY", null, object : TypeToken<Section>() {}.type)
        set(value) = appPreferences.setObject("SKIN_SECTION_SENSITIVITY", value)
    /**
     * Public so callers can show the last stored summary without a network call.
     */
    override fun getCachedSkinReportSummary(): SkinReportSummary? =
        appPreferences.getObject("SKIN_REPORT_SUMMARY", null, object : TypeToken<SkinReportSummary>() {}.type)
    private fun setCachedSkinReportSummary(value: SkinReportSummary?) = appPreferences.setObject("SKIN_REPORT_SUMMARY", value)
    /**
     * Outer key is the card id, inner key is metadata.timePeriodKey, so each card keeps one
     * history per period.
     */
    private var skinCardParameters: Map<Int, Map<String, SkinCardHistory>>?
        get() = appPreferences.getObject("SKIN_CARD_PARAMETERS", null, object : TypeToken<Map<Int, Map<String, SkinCardHistory>>>() {}.type)
        set(value) = appPreferences.setObject("SKIN_CARD_PARAMETERS", value)

    override val isFeatureReportsEnabled
        get() = userPreferences.isFeatureEnabled(FeatureType.REPORTS)

    override fun getUserFeature(): UserFeature? =
        userPreferences.userFeatures.firstOrNull { it.featureType == FeatureType.REPORTS }

    /**
     * Indices are assigned after locked types are removed, so positions run 0, 1, 2… without gaps.
     * For example, with stored order [MOOD, SLEEP] and SLEEP locked, MOOD gets 0 and the first
     * unstored type by sortOrder gets 1.
     */
    override fun getComparisonArrangement(
        trackingFeatureStates: Map<TrackingType, TrackingFeatureState>
    ): List<Pair<Int, ComparisonArrangementStatus>> {
        // Only the status half of each stored pair is used; the stored index is ignored and list
        // order alone decides position.
        val stored = skinStatusPreferences.comparisonArrangement.orEmpty().map { it.second }
        // Stored order first; types not stored yet follow in their sort order.
        val types = stored.map { it.type } +
            SkinReportData.Comparison.Type.entries.sortedBy { it.sortOrder }.filter { type -> stored.none { it.type == type } }
        return types
            .mapNotNull { type ->
                val state = type.trackingType?.let { trackingFeatureStates[it] }
                // Only a present state with isUnlocked false removes a type; types with no
                // tracking type or no entry in the map are kept.
                if (state?.isUnlocked == false) return@mapNotNull null
                // Types never stored are visible by default, and types without a tracking state
                // count as enabled.
                ComparisonArrangementStatus(
                    type = type,
                    isVisible = stored.firstOrNull { it.type == type }?.isVisible ?: true,
                    isEnabledInSettings = state?.isEnabled ?: true
                )
            }
            .mapIndexed { index, status -> index to status }
    }

    /**
     * Types not listed here map to null, so they are never filtered out as locked and are always
     * reported as enabled in settings.
     */
    private val SkinReportData.Comparison.Type.trackingType: TrackingType?
        get() = when (this) {
            SkinReportData.Comparison.Type.SLEEP, SkinReportData.Comparison.Type.SLEEP_QUALITY -> TrackingType.SLEEP
            SkinReportData.Comparison.Type.CYCLE -> TrackingType.FEMALE_HEALTH
            SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> TrackingType.ALLERGY
            SkinReportData.Comparison.Type.MOOD -> TrackingType.MOOD
            SkinReportData.Comparison.Type.PRODUCT -> TrackingType.PRODUCT_USAGE
            SkinReportData.Comparison.Type.STEPS -> TrackingType.STEPS
            else -> null
        }

    override val isFeatureReportsUnlocked: Boolean
        get() = userPreferences.isFeatureUnlocked(FeatureType.REPORTS)

    override val isFeatureHighlightsUnlocked: Boolean
        get() = userPreferences.isFeatureUnlocked(FeatureType.HIGHLIGHTS)

    override suspend fun getSkinSection(kind: Kind): SkinStatusResult {
        return try {
            // The cached section is fetched again once its newest value is older than two days before the measuring day
            val maxDate = latestTimestamp(getCachedSkinSection(kind)?.historyGraphValues)
            // An empty or missing cache gives OffsetDateTime.MIN, which is always before the
            // measuring day, so the first call always fetches. With the newest value on the 10th
            // and a measuring day starting on the 13th, the 12th is before the 13th and the
            // section is fetched again.
            val data = if (maxDate.plusDays(2).isBefore(DateHelper.startOfMeasuringDay)) {
                skinStatusService.getSkinSection(userPreferences.participantId!!, kind.value)
            } else {
                getCachedSkinSection(kind)
            }

            // Both a fresh and a cached section are written back, so the stored copy always
            // matches what is returned.
            saveSection(data)
            SkinStatusResult.Success(data!!)
        } catch (e: Exception) {
            // Cancellation and unauthorized errors propagate; any other error becomes Failed,
            // carrying whatever section is cached, possibly null.
            if (e is CancellationException) { throw e }
            if (e.isHttpUnauthorizedException()) { throw e }
            SkinStatusResult.Failed(e, getCachedSkinSection(kind))
        }
    }

    override suspend fun getHistoryGraph(
        kind: Kind,
        metadata: SkinReportPeriodMetadata
    ): HistoryGraphInfo {
        // The end date is yesterday moved by periodOffset whole periods, a season being three
        // months. For example, WEEK with offset -1 ends one week before yesterday.
        val offsetDateTime = metadata.historyGraphPeriod.let {
            val now = OffsetDateTime.now().minusDays(1)
            when (it) {
                WEEK -> now.plusWeeks(metadata.periodOffset)
                MONTH -> now.plusMonths(metadata.periodOffset)
                SEASON -> now.plusMonths(metadata.periodOffset * 3L)
                YEAR -> now.plusYears(metadata.periodOffset)
            }
        }
        val startOfGraph = metadata.historyGraphPeriod.startOfGraph(offsetDateTime)
        val mergeInterval = metadata.historyGraphPeriod.mergeInterval()

        // A cached graph for this period is reused unless isHistoryGraphOld says otherwise; a null
        // section, map or entry goes to the network.
        return getCachedSkinSection(kind)?.historyGraphData?.get(metadata.timePeriodKey)
            ?.takeIf { !isHistoryGraphOld(it) }
            ?: skinStatusService.getHistoryGraph(
                userPreferences.participantId!!,
                kind.value,
                startOfGraph.format(DateTimeFormat.DATE_FORMATTER),
                offsetDateTime.format(DateTimeFormat.DATE_FORMATTER),
                mergeInterval,
                false
            ).also { historyGraphInfo ->
                val data = getSkinSection(kind).data
                // The section is reloaded through getSkinSection, which may itself fetch, and the
                // new graph is stamped with the current time so isHistoryGraphOld can judge it
                // later.
                historyGraphInfo.updateDate = LocalDateTime.now()
                // If getSkinSection returned no data, the graph is still returned but is not
                // cached.
                data?.historyGraphData?.put(metadata.timePeriodKey, historyGraphInfo)
                saveSection(data)
            }
    }

    private fun isHistoryGraphOld(historyGraphInfo: HistoryGraphInfo?): Boolean {
        // A graph with no update date, including a missing graph, always counts as old and is
        // fetched again.
        val updateDate = historyGraphInfo?.updateDate ?: return true

        val localDate = updateDate.toLocalDate()
        val now = LocalDate.now()
        val daysBetween = DateHelper.numberOfDaysBetween(localDate, now)
        val localDateTime = updateDate.hour

        // A graph is old when the day count from its update date to today is more than one, or when
        // it is positive and the graph was updated at or after 04:00. For example, an update at
        // 03:30 yesterday stays fresh, and one at 09:00 yesterday is old.
        return daysBetween > 1 || (daysBetween > 0 && localDateTime >= 4)
    }

    /**
     * Comparisons are never cached; each call hits the service with the same date range as
     * getHistoryGraph.
     */
    override suspend fun getComparison(
        kind: Kind,
        metadata: SkinReportPeriodMetadata,
        comparisonType: SkinReportData.Comparison.Type
    ): SkinReportData.Comparison {
        Log.debug("getComparison kind: $kind comparisonType: $comparisonType", tag = "TEST")
        Log.debug("metadata: ${metadata.historyGraphPeriod} offset is ${metadata.periodOffset}", tag = "TEST")

        val offsetDateTime = metadata.historyGraphPeriod.let {
            val now = OffsetDateTime.now().minusDays(1)
            when (it) {
                WEEK -> now.plusWeeks(metadata.periodOffset)
                MONTH -> now.plusMonths(metadata.periodOffset)
                SEASON -> now.plusMonths(metadata.periodOffset * 3L)
                YEAR -> now.plusYears(metadata.periodOffset)
            }
        }
        val startOfGraph = metadata.historyGraphPeriod.startOfGraph(offsetDateTime)
        val mergeInterval = metadata.historyGraphPeriod.mergeInterval()

        return skinStatusService.getComparison(
            userPreferences.participantId!!,
            kind.value,
            startOfGraph.format(DateTimeFormat.DATE_FORMATTER),
            offsetDateTime.format(DateTimeFormat.DATE_FORMATTER),
            mergeInterval,
            comparisonType.name
        )
    }

    /**
     * On success the summary is stored and the value then read back from the cache is returned.
     */
    override suspend fun getSkinReportSummary(): SkinReportSummary? {
        val summary: SkinReportSummary
        try {
            summary = skinStatusService.getSkinReportSummary(userPreferences.participantId!!)
            setCachedSkinReportSummary(summary)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On failure the cached summary is returned if there is one; otherwise the original
            // error is rethrown. Unauthorized errors are not treated specially here.
            return getCachedSkinReportSummary() ?: throw e
        }

        return getCachedSkinReportSummary()
    }

    override suspend fun getSkinCardHistory(
        cardId: Int,
        metadata: SkinReportPeriodMetadata
    ): SkinCardHistory {
        val offsetDateTime = metadata.historyGraphPeriod.let {
            val now = OffsetDateTime.now().minusDays(1)
            when (it) {
                WEEK -> now.plusWeeks(metadata.periodOffset)
                MONTH -> now.plusMonths(metadata.periodOffset)
                SEASON -> now.plusMonths(metadata.periodOffset * 3L)
                YEAR -> now.plusYears(metadata.periodOffset)
            }
        }
        val startOfGraph = metadata.historyGraphPeriod.startOfGraph(offsetDateTime)
        val mergeInterval = metadata.historyGraphPeriod.mergeInterval()

        // The card cache uses the same two-day freshness rule as sections, applied to the card's
        // own graph values.
        return skinCardParameters?.get(cardId)?.get(metadata.timePeriodKey)?.takeIf {
            !isSkinCardHistoryOld(it.historyGraphValues)
        } ?: skinStatusService.getSkinCardHistory(
            userPreferences.participantId!!,
            cardId,
            startOfGraph.format(DateTimeFormat.DATE_FORMATTER),
            offsetDateTime.format(DateTimeFormat.DATE_FORMATTER),
            mergeInterval
        ).also { skinCardHistory ->
            val parameters = skinCardParameters?.toMutableMap() ?: mutableMapOf()
            // The stored maps are read-only by type, so mutable copies are made. The whole outer
            // map is written back, which keeps the entries for other cards and periods.
            val cardParameters = parameters[cardId]?.toMutableMap() ?: mutableMapOf()
            cardParameters[metadata.timePeriodKey] = skinCardHistory
            parameters[cardId] = cardParameters
            skinCardParameters = parameters
        }
    }

    /**
     * A null or empty list, or one whose newest value is more than two days before the start of
     * the measuring day, counts as old.
     */
    private fun isSkinCardHistoryOld(historyGraphValues: List<GraphValue>?): Boolean {
        return latestTimestamp(historyGraphValues).plusDays(2).isBefore(DateHelper.startOfMeasuringDay)
    }

    override suspend fun getSkinCardComparison(
        cardId: Int,
        metadata: SkinReportPeriodMetadata,
        comparisonType: SkinReportData.Comparison.Type
    ): SkinReportData.Comparison {
        val offsetDateTime = metadata.historyGraphPeriod.let {
            val now = OffsetDateTime.now().minusDays(1)
            when (it) {
                WEEK -> now.plusWeeks(metadata.periodOffset)
                MONTH -> now.plusMonths(metadata.periodOffset)
                SEASON -> now.plusMonths(metadata.periodOffset * 3L)
                YEAR -> now.plusYears(metadata.periodOffset)
            }
        }
        val startOfGraph = metadata.historyGraphPeriod.startOfGraph(offsetDateTime)
        val mergeInterval = metadata.historyGraphPeriod.mergeInterval()

        // Only the first returned comparison is used; a null or empty list raises
        // NoComparisonDataException.
        return skinStatusService.getSkinCardComparison(
            userPreferences.participantId!!,
            cardId,
            startOfGraph.format(DateTimeFormat.DATE_FORMATTER),
            offsetDateTime.format(DateTimeFormat.DATE_FORMATTER),
            mergeInterval,
            comparisonType.name
        ).comparisons?.firstOrNull() ?: throw NoComparisonDataException()
    }

    override suspend fun getSleepAverageForThisWeek(): Double? {
        // Always the current week ending yesterday, with no period offset.
        val offsetDateTime = OffsetDateTime.now().minusDays(1)
        val startOfGraph = WEEK.startOfGraph(offsetDateTime)
        val mergeInterval = WEEK.mergeInterval()

        val comparison = skinStatusService.getComparison(
            userPreferences.participantId!!,
            0,
            startOfGraph.format(DateTimeFormat.DATE_FORMATTER),
            offsetDateTime.format(DateTimeFormat.DATE_FORMATTER),
            mergeInterval,
            "SLEEP"
        )

        // A zero or negative average is returned as null, so callers see it as no average.
        return comparison.value.takeIf { it > 0.0 }
    }

    override suspend fun getSkinCardFavorites(): List<SkinCardFavorites.FavoriteCard> {
        return skinStatusService.getSkinCardFavorites(userPreferences.participantId!!).favoriteCards
    }

    override suspend fun saveSkinCardFavorites(skinCardFavorites: SkinCardFavorites) {
        skinStatusService.saveSkinCardFavorites(userPreferences.participantId!!, skinCardFavorites)
    }

    override suspend fun getSkinCardHighlights(): SkinCardHighlights {
        return skinStatusService.getSkinCardHighlights(userPreferences.participantId!!)
    }

    /**
     * Only the section and card-history caches are cleared; the report summary stays stored.
     */
    override fun forceRefreshSkinReportCache() {
        skinSectionAging = null
        skinSectionCare = null
        skinSectionSensitivity = null
        skinCardParameters = null
    }

    private fun getCachedSkinSection(kind: Kind): Section? {
        return when (kind) {
            Kind.AGING -> skinSectionAging
            Kind.CARE -> skinSectionCare
            Kind.SENSITIVITY -> skinSectionSensitivity
        }
    }

    /**
     * A null section is ignored and leaves the existing cache unchanged; otherwise the section is
     * stored under the slot chosen by its own kind.
     */
    private fun saveSection(data: Section?) {
        data?.apply {
            when (kind) {
                Kind.AGING -> skinSectionAging = this
                Kind.CARE -> skinSectionCare = this
                Kind.SENSITIVITY -> skinSectionSensitivity = this
                else -> {}
            }
        }
    }

    /**
     * Keeps the value with the greatest timestamp, and on ties the earlier one in the list. Every
     * value needs a timestamp, since a null one throws; a null or empty list gives
     * OffsetDateTime.MIN, which callers treat as stale.
     */
    private fun latestTimestamp(values: List<GraphValue>?): OffsetDateTime {
        return values?.reduceOrNull { acc, value ->
            if (acc.timestamp!! < value.timestamp!!) value else acc
        }?.timestamp ?: OffsetDateTime.MIN
    }
}
