/*
 * Reloads achievements only on an ON_RESUME lifecycle event; any other event leaves the data
 * untouched.
 */
package com.welvovia.claire.feature.achievements

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class AchievementsLifecycleEffect(
    private val state: Lifecycle.Event,
    private val getAchievements: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state == Lifecycle.Event.ON_RESUME) {
            getAchievements()
        }
    }
}
