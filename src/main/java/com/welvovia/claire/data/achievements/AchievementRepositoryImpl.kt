/*
 * Keeps the achievement list and a set of ids whose upload failed in app preferences, with the
 * remote service as the source. getAchievements refreshes the cache from the server.
 * saveAchievements marks ids as shown locally whether or not the post succeeds, and failed ids
 * wait in the unsent set until sendUnsentAchievements posts them all and clears it. Both lists are
 * re-read from or rewritten to preferences on each access rather than held in memory.
 */
package com.welvovia.claire.data.achievements

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Named

class AchievementRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    internal val authenticator: Authenticator
) : AchievementRepository {
    /**
     * Built on first use, so constructing the repository does no network setup.
     */
    private val achievementService: AchievementService by lazy {
        AchievementService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Each get deserializes a fresh list, so changing an item's fields persists only after the
     * whole list is assigned back.
     */
    override var achievements: List<Achievement>
        get() = appPreferences.getObject("ACHIEVEMENTS", emptyList(), object: TypeToken<List<Achievement>>() {}.type)
        private set(value) { appPreferences.setObject("ACHIEVEMENTS", value) }

    // Ids whose upload failed and that are retried by sendUnsentAchievements
    private var unsentAchievements: MutableSet<String>
        set(value) { appPreferences.setObject("UNSENT_ACHIEVEMENTS", value) }
        get() = appPreferences.getObject("UNSENT_ACHIEVEMENTS", mutableSetOf(), object: TypeToken<MutableSet<String>>() {}.type)

    override suspend fun getAchievements(): List<Achievement> {
        try {
            // A null participant id throws here and is caught below like any other failure.
            val accountNumber = userPreferences.participantId!!
            val achievements = achievementService.getAchievements(accountNumber)
            // Drops entries without measurements and re-marks ids still pending upload as shown,
            // since the fresh server copy may not reflect them yet.
            this.achievements = achievements.filter { it.measurements != null }.map {
                if (unsentAchievements.contains(it.id)) it.isShown = true
                it
            }
        } catch (ex: Exception) {
            Log.error(ex)
        }
        // On failure this returns the last cached list, which is empty before the first successful
        // load.
        return this.achievements
    }

    override suspend fun saveAchievements(achievementIds: List<String>) {
        try {
            val accountNumber = userPreferences.participantId!!
            achievementService.saveAchievements(accountNumber, achievementIds)
        } catch (ex: Exception) {
            achievementIds.forEach {
                if (!unsentAchievements.contains(it)) {
                    unsentAchievements = unsentAchievements.apply { add(it) }
                }
            }
            Log.error(ex)
        } finally {
            // Runs on success and failure alike, so the ids count as shown locally either way.
            // Saved items move to the front: cached [a, b, c] with ids [c] becomes [c, a, b].
            val notSavedAchievements = achievements.filter { it.id !in achievementIds }
            val savedAchievements = achievements.filter { it.id in achievementIds }.map { it.apply { isShown = true } }
            achievements = savedAchievements + notSavedAchievements
        }
    }

    override fun shouldSendAchievements(): Boolean {
        return unsentAchievements.any()
    }

    override suspend fun sendUnsentAchievements() {
        try {
            val accountNumber = userPreferences.participantId!!
            // Takes a snapshot before the call, so the set is cleared only after the post returns
            // and stays intact on failure for the next try.
            val unsentAchievements = unsentAchievements.toList()
            achievementService.saveAchievements(accountNumber, unsentAchievements)
            this.unsentAchievements = mutableSetOf()
        } catch (ex: Exception) {
            Log.error(ex)
        }
    }
}
