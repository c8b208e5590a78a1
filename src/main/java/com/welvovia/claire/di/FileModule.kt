/*
 * Provides one app-wide FileLoader, an AndroidFileLoader built on the application context rather
 * than an activity context, so the singleton holds on to no screen.
 */
package com.welvovia.claire.di

import android.content.Context
import com.welvovia.claire.core.utils.FileLoader
import com.welvovia.claire.utilities.AndroidFileLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FileModule {

    @Provides
    @Singleton
    fun provideFileLoader(@ApplicationContext context: Context): FileLoader = AndroidFileLoader(context)
}
