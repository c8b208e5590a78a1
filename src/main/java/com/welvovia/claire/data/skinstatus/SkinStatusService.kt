/*
 * Describes the skin-report HTTP API as a Retrofit interface. Every endpoint sits under
 * v2/visualisation/participants/{participantId}, so each method takes the participant id first,
 * then a section or card id where needed. Period-bound calls also send a start date, end date and
 * merge interval as query parameters. Responses are converted into the skinstatus model classes.
 * The companion's create hands the interface to ServiceClient with the network config,
 * connectivity checker and authenticator to obtain a working implementation.
 */
package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.data.skinstatus.models.SkinCardHighlights
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinCardHistoryComparison
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SkinStatusService {
    /**
     * Each endpoint declares a static Authorization header whose value in the annotation is empty.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinStatus")
    suspend fun getSkinReportSummary(
        @Path("participantId") participantId: String
    ): SkinReportSummary

    /**
     * The fixed withComparisonGraphs=true query is part of the relative URL itself, so every
     * section request asks for comparison graphs and callers cannot turn them off.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/{sectionId}?withComparisonGraphs=true")
    suspend fun getSkinSection(
        @Path("participantId") participantId: String,
        @Path("sectionId") sectionId: Int
    ): SkinReportData.Section

    /**
     * Retrofit repeats a List query parameter once per element, so types ["a", "b"] is sent as
     * types=a&types=b. An empty list adds no types parameter at all.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/{sectionId}/comparisons")
    suspend fun getSkinComparisons(
        @Path("participantId") participantId: String,
        @Path("sectionId") sectionId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("mergeInterval") mergeInterval: Int,
        @Query("types") types: List<String>
    ): List<SkinReportData.Comparison>

    /**
     * Unlike getSkinComparisons, this takes a single comparisonType and returns one Comparison
     * rather than a list.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/{sectionId}/historyGraph/comparison")
    suspend fun getComparison(
        @Path("participantId") participantId: String,
        @Path("sectionId") sectionId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("mergeInterval") mergeInterval: Int,
        @Query("comparisonType") comparisonType: String
    ): SkinReportData.Comparison

    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/cards/highlights")
    suspend fun getSkinCardHighlights(
        @Path("participantId") participantId: String
    ): SkinCardHighlights

    /**
     * Returns SkinCardHistoryComparison rather than SkinReportData.Comparison, the type that
     * getComparison returns for sections.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/cardHistory/{cardId}/comparison")
    suspend fun getSkinCardComparison(
        @Path("participantId") participantId: String,
        @Path("cardId") cardId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("mergeInterval") mergeInterval: Int,
        @Query("comparisonType") comparisonType: String
    ): SkinCardHistoryComparison

    /**
     * Retrofit writes the Boolean as the text true or false in the withComparisons query
     * parameter.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/{sectionId}/historyGraph")
    suspend fun getHistoryGraph(
        @Path("participantId") participantId: String,
        @Path("sectionId") sectionId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("mergeInterval") mergeInterval: Int,
        @Query("withComparisons") withComparisons: Boolean
    ): SkinReportData.HistoryGraphInfo

    /**
     * Takes the same period parameters as getHistoryGraph, but is keyed by card id and has no
     * withComparisons flag.
     */
    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/cardHistory/{cardId}")
    suspend fun getSkinCardHistory(
        @Path("participantId") participantId: String,
        @Path("cardId") cardId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("mergeInterval") mergeInterval: Int
    ): SkinCardHistory

    /**
     * Shares its path with getSkinCardFavorites. The body is serialized by the client's converter,
     * and the Unit return means the response body is ignored.
     */
    @POST("v2/visualisation/participants/{participantId}/skinReport/cards/favorites")
    @Headers("Authorization: ")
    suspend fun saveSkinCardFavorites(
        @Path("participantId") participantId: String,
        @Body skinCardFavorites: SkinCardFavorites
    )

    @Headers("Authorization: ")
    @GET("v2/visualisation/participants/{participantId}/skinReport/cards/favorites")
    suspend fun getSkinCardFavorites(
        @Path("participantId") participantId: String
    ): SkinCardFavorites

    companion object {
        /**
         * Every call builds a new ServiceClient from the three dependencies and asks it for an
         * implementation of this interface, so repeated calls yield separate clients.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): SkinStatusService =
            ServiceClient(config, networkChecker, authenticator).create(SkinStatusService::class.java)
    }
}
