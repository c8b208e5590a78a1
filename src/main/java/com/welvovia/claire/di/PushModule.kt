/*
 * Provides one app-wide PushMessenger, a FirebasePushMessenger constructed here with no injected
 * dependencies, so every injection shares that instance.
 */
package com.welvovia.claire.di

import com.welvovia.claire.core.push.PushMessenger
import com.welvovia.claire.push.FirebasePushMessenger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PushModule {

    @Provides
    @Singleton
    fun bindPushMessenger(): PushMessenger = FirebasePushMessenger()
}
