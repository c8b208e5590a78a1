/*
 * Declares the localization contract: text lookup by key with a default, refresh of server
 * translations, choice of the current language, and two translation maps, with English as the
 * default language.
 */
package com.welvovia.claire.data.localizations

interface LocalizationRepository {
    fun getString(systemName: String, defaultValue: String = systemName): String
    fun shouldUpdateServerTranslation(): Boolean
    suspend fun updateServerTranslations()
    suspend fun updateServerTranslations(throwExceptions: Boolean = true)
    fun getCurrentLanguage(): String
    var deviceLanguageTranslations: Map<String, String>
    var fallbackLanguageTranslations: Map<String, String>

    companion object {
        const val defaultLanguage = "en"
    }
}
