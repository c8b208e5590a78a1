/*
 * Keeps interstitial cards in sync between a remote service and values stored in app preferences.
 * Fetching the list trims the stored shown dates and finished survey ids to the ids the server
 * still returns. It then flags each card as shown unless it was first seen today, drops invalid,
 * discarded, survey-answered and finished cards, and sorts the rest by priority. Answers and
 * events are stored first and then sent; an entry leaves its stored queue only when the server
 * accepts it or answers 404 or 406. Each property access reads or rewrites a whole collection in
 * preferences.
 */
package com.welvovia.claire.data.interstitials

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.preferences.getObject
import com.welvovia.claire.core.utils.CompatLong
import com.welvovia.claire.core.utils.isToday
import java.io.InvalidObjectException
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

class InterstitialRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : InterstitialRepository {
    /**
     * Built lazily, so the service is only created on the first network call.
     */
    private val interstitialService by lazy {
        InterstitialService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Events still waiting for the server, also read by getInterstitials to hide discarded cards.
     * As a set, a repeated id and type pair is stored once.
     */
    private var events
        get() = appPreferences.getObject("INTERSTITIAL_EVENTS", setOf<InterstitialEventPair>())
        private set(value) {
            appPreferences.setObject("INTERSTITIAL_EVENTS", value)
        }

    /**
     * Answers still waiting to be sent, keyed by interstitial id. hasSurveyAnswer only sees
     * answers that are still in this map.
     */
    private var answers
        get() = appPreferences.getObject<Map<Long, InterstitialAnswer>>("INTERSTITIAL_ANSWERS", mapOf())
        set(value) {
            appPreferences.setObject("INTERSTITIAL_ANSWERS", value)
        }

    /**
     * Maps each interstitial id to the time it first appeared in a fetched list.
     */
    private var interstitialsShown
        get() = appPreferences.getObject<Map<Long, OffsetDateTime>>("INTERSTITIAL_SHOWN", mapOf())
        set(value) {
            appPreferences.setObject("INTERSTITIAL_SHOWN", value)
        }

    private var finishedSurveys
        get() = appPreferences.getObject("FINISHED_SURVEYS", setOf<Long>())
        set(value) {
            appPreferences.setObject("FINISHED_SURVEYS", value)
        }

    private var interstitialsWithReactions
        get() = appPreferences.getObject("INTERSTITIALS_WITH_REACTIONS", setOf<Long>())
        set(value) {
            appPreferences.setObject("INTERSTITIALS_WITH_REACTIONS", value)
        }

    override suspend fun getInterstitials(): List<Interstitial> {
        // The non-null assertion throws if no participant id is stored. A null info is treated as
        // an empty list.
        val result = interstitialService.getInterstitials(userPreferences.participantId!!)
        val interstitials = result.info ?: emptyList()

        // Example: stored ids {1, 2} and fetched ids [2, 3] give id 1 removed, id 2 keeping its
        // old time, and id 3 stamped with now.
        val interstitialsShown = interstitialsShown.toMutableMap().also {
            val newIds = interstitials.map { it.id }
            // Don't keep old interstitials
            (it.keys - newIds.toSet()).forEach { id ->
                it.remove(id)
            }
            // Mark newly shown interstitials
            it.putAll((newIds - it.keys).map { id -> id to OffsetDateTime.now() })
        }
        // Saved before validation, so invalid cards are tracked too.
        this.interstitialsShown = interstitialsShown

        val finishedSurveys = finishedSurveys.toMutableSet().also {
            val newIds = interstitials.map { it.id }
            it.retainAll { id -> id in newIds }
        }
        this.finishedSurveys = finishedSurveys

        interstitials.forEach {
            val shown = interstitialsShown[it.id]
            // A card first seen today stays unshown until a later day's fetch.
            it.isShown = shown != null && !shown.isToday()
        }

        // Invalid cards are logged and skipped rather than failing the whole fetch. sortedBy is
        // stable, so cards with equal priority keep the server's order.
        return interstitials.asSequence()
            .filter {
                it.isValid().also { isValid ->
                    if (!isValid) {
                        Log.error(InvalidObjectException("Interstitial with id ${it.id} is invalid."))
                    }
                }
            }
            .filter { InterstitialEventPair(CompatLong(it.id), InterstitialEvent.Type.DISCARD_CARD) !in events }
            .filter { !hasSurveyAnswer(it) }
            .filter { it.id !in finishedSurveys }
            .sortedBy { it.priority }
            .toList()
    }

    /**
     * True only when a stored answer has button ids and one of those buttons on this card has a
     * survey action type.
     */
    private fun hasSurveyAnswer(interstitial: Interstitial): Boolean {
        val answer = answers[interstitial.id]
        return answer != null && answer.buttons != null && interstitial.content.buttons.filter { it.id in answer.buttons }
            .any { it.action.type?.isSurveyType == true }
    }

    override fun markSurveyAsFinished(interstitialId: Long) {
        finishedSurveys = finishedSurveys.toMutableSet().also { it.add(interstitialId) }
    }

    override suspend fun sendAnswer(interstitialId: Long, answer: InterstitialAnswer) {
        // The answer is saved before sending, so a failed send leaves it queued for a later
        // sendAnswers call.
        answers = answers.toMutableMap().also { it[interstitialId] = answer }

        sendAnswers()
    }

    override val shouldSendAnswers
        get() = answers.isNotEmpty()

    override suspend fun sendAnswers() {
        sendAnswers(answers)
    }

    /**
     * Changes go to a copy of the stored map, which is written back once after every entry has
     * been tried. A failure on one entry does not stop the others.
     */
    private suspend fun sendAnswers(answers: Map<Long, InterstitialAnswer>) {
        this.answers = this.answers.toMutableMap().also {
            answers.forEach { (interstitialId, answer) ->
                try {
                    interstitialService.sendAnswer(userPreferences.participantId!!, interstitialId, answer)
                    it -= interstitialId
                } catch (e: HttpException) {
                    // Other HTTP codes keep the entry for a retry. Non-HTTP errors are logged and
                    // also keep it.
                    if (e.code() == 404 || e.code() == 406) {
                        // The server answered "not found" or "not acceptable", so the answer is dropped.
                        it -= interstitialId
                    }
                } catch (e: Throwable) {
                    Log.error(e)
                }
            }
        }
    }

    override suspend fun sendEvent(interstitialId: Long, eventType: InterstitialEvent.Type) {
        // Discarding a card clears its reaction, so hasReactionForInterstitial then returns false.
        if (eventType == InterstitialEvent.Type.DISCARD_CARD) {
            removeReaction(interstitialId)
        }

        val event = InterstitialEventPair(CompatLong(interstitialId), eventType)
        // Adding a pair that is already queued leaves the set unchanged, but the whole queue is
        // still sent again.
        events = (events + event).toMutableSet()

        sendEvents()
    }

    override val shouldSendEvents: Boolean
        get() = events.any()

    override suspend fun sendEvents() {
        sendEvents(events)
    }

    /**
     * Follows the same pattern as the answer queue: the copy is written back after the loop, and
     * only accepted, 404 or 406 entries are removed.
     */
    private suspend fun sendEvents(events: Set<InterstitialEventPair>) {
        this.events = this.events.toMutableSet().also {
            for ((interstitialId, eventType) in events) {
                try {
                    interstitialService.sendEvent(
                        userPreferences.participantId!!,
                        interstitialId.value,
                        InterstitialEvent(eventType)
                    )
                    it -= InterstitialEventPair(interstitialId, eventType)
                } catch (e: HttpException) {
                    if (e.code() == 404 || e.code() == 406) {
                        // The server answered "not found" or "not acceptable", so the event is dropped.
                        it -= InterstitialEventPair(interstitialId, eventType)
                    }
                } catch (e: Throwable) {
                    Log.error(e)
                }
            }
        }
    }

    override fun hasReactionForInterstitial(interstitialId: Long): Boolean {
        return interstitialId in interstitialsWithReactions
    }

    private fun removeReaction(interstitialId: Long) {
        interstitialsWithReactions = interstitialsWithReactions.toMutableSet().also { it.remove(interstitialId) }
    }

    override suspend fun sendReaction(interstitialId: Long, reaction: InterstitialReaction) {
        // Any failure is logged, and the reaction is then not recorded locally.
        val sendSuccessful = try {
            interstitialService.sendReaction(
                userPreferences.participantId!!,
                interstitialId,
                reaction
            )
            true
        } catch (e: Throwable) {
            Log.error(e)
            false
        }

        if (sendSuccessful) {
            try {
                interstitialsWithReactions =
                    interstitialsWithReactions.toMutableSet().also { it.add(interstitialId) }
            } catch (e: Throwable) {
                Log.error(e)
            }
        }
    }

    /**
     * Key of the event queue. Data class equality makes pairs with the same id and type equal,
     * which set membership and removal rely on.
     */
    data class InterstitialEventPair(val interstitialId: CompatLong, val event: InterstitialEvent.Type)
}
