/*
 * Contract for loading, caching and uploading which achievements the user has seen, with retry of
 * failed uploads.
 */
package com.welvovia.claire.data.achievements

interface AchievementRepository {
    suspend fun getAchievements(): List<Achievement>
    val achievements: List<Achievement>
    suspend fun saveAchievements(achievementIds: List<String>)
    fun shouldSendAchievements(): Boolean
    suspend fun sendUnsentAchievements()
}
