/*
 * A sealed set of Event types that holds only a request to navigate to achievements.
 */
package com.welvovia.claire.feature.achievements

import com.welvovia.claire.core.android.Event

sealed interface AchievementNewEvent : Event {
    data object NavigateToAchievements : AchievementNewEvent
}
