/*
 * Hilt singleton binding: every AppEventBus injection gets the same AppEventBusImpl, so all
 * injected users share one bus for the application's lifetime.
 */
package com.welvovia.claire.di

import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.android.eventbus.AppEventBusImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class EventBusModule {

    @Binds
    @Singleton
    abstract fun provideAppEventBus(appEventBus: AppEventBusImpl): AppEventBus
}
