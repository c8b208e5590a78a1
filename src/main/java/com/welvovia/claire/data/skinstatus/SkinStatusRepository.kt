/*
 * Defines the contract for reading and saving skin-report data. Three feature flags and the cached
 * summary, refresh trigger, user feature and comparison arrangement are plain members. Every fetch
 * and the favorites save are suspend functions. Section-level calls are keyed by Kind and
 * card-level calls by an Int card id. Calls bound to a period also take a
 * SkinReportPeriodMetadata.
 */
package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.core.auth.TrackingFeatureState
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.data.skinstatus.models.SkinCardHighlights
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary

interface SkinStatusRepository {
    val isFeatureReportsEnabled: Boolean
    val isFeatureReportsUnlocked: Boolean
    val isFeatureHighlightsUnlocked: Boolean
    suspend fun getSkinReportSummary(): SkinReportSummary?
    suspend fun getSkinSection(section: Kind): SkinStatusResult
    suspend fun getComparison(
        kind: Kind,
        metadata: SkinReportPeriodMetadata,
        comparisonType: SkinReportData.Comparison.Type
    ): SkinReportData.Comparison

    suspend fun getSkinCardHistory(
        cardId: Int,
        metadata: SkinReportPeriodMetadata
    ): SkinCardHistory

    suspend fun getSkinCardHighlights(): SkinCardHighlights
    /**
     * Returns the same Comparison type as getComparison. The service endpoint for card comparisons
     * yields a SkinCardHistoryComparison, so an implementation has to convert between the two.
     */
    suspend fun getSkinCardComparison(
        cardId: Int,
        metadata: SkinReportPeriodMetadata,
        comparisonType: SkinReportData.Comparison.Type
    ): SkinReportData.Comparison

    suspend fun getHistoryGraph(
        kind: Kind,
        metadata: SkinReportPeriodMetadata
    ): SkinReportData.HistoryGraphInfo

    /**
     * Callers must handle a null result.
     */
    suspend fun getSleepAverageForThisWeek(): Double?
    suspend fun getSkinCardFavorites(): List<SkinCardFavorites.FavoriteCard>
    suspend fun saveSkinCardFavorites(skinCardFavorites: SkinCardFavorites)
    /**
     * This is not a suspend function and may return null, so callers must handle the case where no
     * summary is at hand.
     */
    fun getCachedSkinReportSummary(): SkinReportSummary?

    fun forceRefreshSkinReportCache()

    fun getUserFeature(): UserFeature?

    /**
     * The comparison types in the order the user arranged them (index, status). Types of a
     * tracking feature that is not unlocked are left out; isEnabledInSettings follows the
     * feature's tracking setting.
     */
    fun getComparisonArrangement(trackingFeatureStates: Map<TrackingType, TrackingFeatureState>): List<Pair<Int, ComparisonArrangementStatus>>
}
