/*
 * Hilt singleton binding: every ClaireClient injection gets one shared ClaireClientImpl, which
 * Dagger must be able to create.
 */
package com.welvovia.claire.di

import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ClaireClientImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DeviceModule {

    @Binds
    @Singleton
    abstract fun provideClaireClient(claireClient: ClaireClientImpl): ClaireClient
}
