/*
 * Provides the app-wide network setup as singletons: a NetworkConfig assembled once from
 * BuildConfig values and device constants, plus a connectivity checker and a network listener,
 * both built on the application context. The user agent joins application id, version name,
 * Android release, maker and model, for example "com.example.app/1.4.0 (Android 14; Maker Model)".
 */
package com.welvovia.claire.di

import android.content.Context
import android.os.Build
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.NetworkListener
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.network.AndroidNetworkChecker
import com.welvovia.claire.network.AndroidNetworkListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The hosts and tokens come from BuildConfig.
     */
    @Provides
    @Singleton
    fun provideNetworkConfig(): NetworkConfig = NetworkConfig(
        routingServicesUrl = BuildConfig.API_BASE_URL,
        jiraServicesUrl = BuildConfig.JIRA_API_URL,
        jiraAuthToken = BuildConfig.JIRA_AUTH_TOKEN,
        localizationApiToken = BuildConfig.LOCALIZATION_API_TOKEN,
        userAgent = "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} " +
            "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    )

    /**
     * Bound to the nested ConnectivityInterceptor.NetworkChecker type, so that interceptor
     * receives this Android-backed checker.
     */
    @Provides
    @Singleton
    fun provideNetworkChecker(@ApplicationContext context: Context): ConnectivityInterceptor.NetworkChecker =
        AndroidNetworkChecker(context)

    @Provides
    @Singleton
    fun provideNetworkListener(@ApplicationContext context: Context): NetworkListener =
        AndroidNetworkListener(context)
}
