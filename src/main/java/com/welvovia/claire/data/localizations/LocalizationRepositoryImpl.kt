/*
 * Keeps device-language and English fallback translations, stored in app preferences and mirrored
 * in two in-memory maps that getString reads in that order. The maps are loaded from preferences
 * on construction. updateServerTranslations fetches both languages, stores each response and
 * replaces the matching map when a key map comes back. shouldUpdateServerTranslation clears the
 * device translations when the stored language code no longer matches the current one. Failures
 * are rethrown or logged, except HTTP codes treated as no change.
 */
package com.welvovia.claire.data.localizations

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class LocalizationRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences
) : LocalizationRepository {

    /**
     * Device languages outside this list resolve to the default language, so their text comes only
     * from the fallback map.
     */
    private val supportedLanguages = arrayOf("en", "de", "es", "ko", "th", "zh")

    override var deviceLanguageTranslations: Map<String, String>
    override var fallbackLanguageTranslations: Map<String, String>

    /**
     * Reads the last stored responses so lookups work before any fetch; when nothing is stored,
     * the maps start empty.
     */
    init {
        deviceLanguageTranslations = deviceLanguageServerTranslations?.keyMap ?: mapOf()
        fallbackLanguageTranslations = fallbackServerTranslations?.keyMap ?: mapOf()
    }

    override fun getCurrentLanguage(): String {
        val currentLanguage = Locale.getDefault().language
        return if (supportedLanguages.contains(currentLanguage)) currentLanguage else LocalizationRepository.defaultLanguage
    }

    /**
     * Language code of the last update, with zh already expanded to zh_CN; null until the first
     * update runs.
     */
    private var deviceLanguageCode: String?
        get() = appPreferences.get(KEY_DEVICE_LANGUAGE_CODE, null)
        set(value) = appPreferences.set(KEY_DEVICE_LANGUAGE_CODE, value)

    internal var deviceLanguageServerTranslations: ServerTranslations?
        get() = appPreferences.getObject(
            KEY_DEVICE_LANGUAGE_SERVER_TRANSLATIONS,
            null,
            object : TypeToken<ServerTranslations>() {}.type
        )
        private set(value) = appPreferences.setObject(
            KEY_DEVICE_LANGUAGE_SERVER_TRANSLATIONS,
            value
        )

    internal var fallbackServerTranslations: ServerTranslations?
        get() = appPreferences.getObject(
            KEY_FALLBACK_SERVER_TRANSLATIONS,
            null,
            object : TypeToken<ServerTranslations>() {}.type
        )
        private set(value) {
            appPreferences.setObject(KEY_FALLBACK_SERVER_TRANSLATIONS, value)
        }

    override fun shouldUpdateServerTranslation(): Boolean {
        // Compares against the same code that updateServerTranslations stores. Example: stored de,
        // device now fr, which resolves to en, so the result is true; a null stored code also
        // gives true.
        val forceUpdate = deviceLanguageCode != getCurrentLanguage().let { if (it == "zh") "${it}_CN" else it }
        if (forceUpdate) {
            clearDeviceLanguage()
        }
        return forceUpdate
    }

    override suspend fun updateServerTranslations() {
        updateServerTranslations(true)
    }

    override suspend fun updateServerTranslations(throwExceptions: Boolean) {
        var language = getCurrentLanguage()
        if (language == "zh") {
            // China has a special language code for Chinese (Simplified) Language
            language = "${language}_CN"
        }

        // Stored before fetching, so a failed fetch still records this code and the next check
        // returns false for it.
        deviceLanguageCode = language

        // English needs no device-language set; the fallback map alone serves it.
        if (language == LocalizationRepository.defaultLanguage) {
            clearDeviceLanguage()
        } else {
            try {
                deviceLanguageServerTranslations =
                    deviceLanguageLocalizationService.getServerTranslations(language)
                // Reads the value back from preferences through the getter rather than using the
                // response directly.
                deviceLanguageServerTranslations?.keyMap?.let {
                    deviceLanguageTranslations = it
                }

            } catch (ex: Exception) {
                // A 304 or 404 here keeps the previous device translations without logging; a
                // rethrown exception skips the fallback fetch below.
                handleException(
                    throwExceptions,
                    ex,
                    httpStatusCodeValuesToCheck = arrayOf(304, 404)
                )
            }
        }

        // Only 304 counts as no change here, so a 404 for English is rethrown or logged.
        try {
            fallbackServerTranslations =
                fallbackLanguageLocalizationService.getServerTranslations(LocalizationRepository.defaultLanguage)
            fallbackServerTranslations?.keyMap?.let { fallbackLanguageTranslations = it }
        } catch (ex: Exception) {
            handleException(throwExceptions, ex, httpStatusCodeValuesToCheck = arrayOf(304))
        }
    }

    private fun handleException(
        throwExceptions: Boolean,
        ex: Exception,
        httpStatusCodeValuesToCheck: Array<Int>
    ) {
        // Example: an HttpException with code 304 returns quietly; a 500 is thrown when
        // throwExceptions is true and logged when it is false.
        val isNotAnError =
            (ex is HttpException && ex.code() in httpStatusCodeValuesToCheck)
        if (throwExceptions && !isNotAnError) {
            throw ex
        }

        if (!isNotAnError) {
            Log.error(ex)
        }
    }

    override fun getString(systemName: String, defaultValue: String): String {
        return deviceLanguageTranslations[systemName]
            ?: fallbackLanguageTranslations[systemName]
            ?: defaultValue
    }


    /**
     * Created on first use; the callback reads the stored version on each call, so it always
     * reflects the latest saved response.
     */
    private val deviceLanguageLocalizationService by lazy {
        LocalizationService.create(
            networkConfig,
            networkChecker
        ) {
            deviceLanguageServerTranslations?.version?.toString()
        }
    }

    private val fallbackLanguageLocalizationService by lazy {
        LocalizationService.create(
            networkConfig,
            networkChecker
        ) {
            fallbackServerTranslations?.version?.toString()
        }
    }

    /**
     * Removes both the stored and the in-memory device translations, so getString falls through to
     * the fallback map.
     */
    private fun clearDeviceLanguage() {
        deviceLanguageServerTranslations = null
        deviceLanguageTranslations = mapOf()
    }

    companion object {
        const val KEY_DEVICE_LANGUAGE_CODE = "DEVICE_LANGUAGE_CODE"
        const val KEY_DEVICE_LANGUAGE_SERVER_TRANSLATIONS = "DEVICE_LANGUAGE_SERVER_TRANSLATIONS"
        const val KEY_FALLBACK_SERVER_TRANSLATIONS = "FALLBACK_SERVER_TRANSLATIONS"
    }
}
