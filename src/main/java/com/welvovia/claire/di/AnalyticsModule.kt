/*
 * Hilt singleton binding: each injection of Analytics receives the same FirebaseAnalytics, which
 * Dagger itself must be able to create.
 */
package com.welvovia.claire.di

import com.welvovia.claire.analytics.FirebaseAnalytics
import com.welvovia.claire.core.analytics.Analytics
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {

    @Binds
    @Singleton
    abstract fun bindAnalytics(analytics: FirebaseAnalytics): Analytics
}
