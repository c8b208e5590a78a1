/*
 * Provides one app-wide LocationService, a LocationServiceImpl created on first request from the
 * application context. LocationModule_ProvideLocationServiceFactory reaches it through the
 * object's INSTANCE.
 */
package com.welvovia.claire.di

import android.content.Context
import com.welvovia.claire.data.location.LocationService
import com.welvovia.claire.location.LocationServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {

    @Provides
    @Singleton
    fun provideLocationService(@ApplicationContext context: Context): LocationService =
        LocationServiceImpl(context)
}
