/*
 * Declares the interstitial data operations: loading the list, sending a reaction, answer or event
 * for one id, and parameterless bulk sends of answers and events.
 */
package com.welvovia.claire.data.interstitials

interface InterstitialRepository {

    /**
     * Two Boolean flags sit alongside the parameterless sendAnswers and sendEvents.
     */
    val shouldSendAnswers: Boolean
    val shouldSendEvents: Boolean

    fun markSurveyAsFinished(interstitialId: Long)

    suspend fun getInterstitials(): List<Interstitial>

    suspend fun sendReaction(interstitialId: Long, reaction: InterstitialReaction)

    suspend fun sendAnswer(interstitialId: Long, answer: InterstitialAnswer)

    suspend fun sendAnswers()

    suspend fun sendEvent(interstitialId: Long, eventType: InterstitialEvent.Type)

    suspend fun sendEvents()

    /**
     * Unlike the other calls, this check is not suspending, so it returns its result directly.
     */
    fun hasReactionForInterstitial(interstitialId: Long): Boolean

}
