/*
 * Declares a Retrofit call that fetches one language's translations for the android platform,
 * returned as ServerTranslations. create builds the implementation through LocalizationClient and
 * passes it the caller's callback, which supplies the stored version as a string, or null when
 * nothing is stored. Each repository service gets its own callback, so the device and fallback
 * requests read separate stored versions.
 */
package com.welvovia.claire.data.localizations

import com.welvovia.claire.core.network.LocalizationClient
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface LocalizationService {

    @Headers(
        "Authorization: ",
        "If-None-Match: "
    )
    @GET("v2/localization/languages/{languageCode}")
    suspend fun getServerTranslations(
        @Path("languageCode") languageCode: String,
        @Query("platform") platform: String = "android"
    ): ServerTranslations

    companion object {
        fun create(
            networkConfig: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            getETag: () -> String?
        ): LocalizationService =
            LocalizationClient(networkConfig, networkChecker).create(
                getETag,
                LocalizationService::class.java
            )
    }
}
