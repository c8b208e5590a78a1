/*
 * Pairs an activity percentage with a textual activity level.
 */
package com.welvovia.claire.data.measurements

data class UserActivityInfo(
    val activityPercentage: Int,
    val userActivityLevel: String
)
