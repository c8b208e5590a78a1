/*
 * Supplies app-wide values: a BuildInfo built once from build and device constants, and the
 * current LocalDateTime, which is unscoped and so read afresh at each injection.
 */
package com.welvovia.claire.di

import android.os.Build
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.utils.models.BuildInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDateTime
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * flavor carries the build type, such as debug or release, not a product flavor.
     */
    @Provides
    @Singleton
    fun provideBuildInfo(): BuildInfo = BuildInfo(
        appVersion = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
        androidVersion = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        flavor = BuildConfig.BUILD_TYPE
    )

    /**
     * The time of the injection, not of the app start.
     */
    @Provides
    fun provideLocalDateTime(): LocalDateTime = LocalDateTime.now()
}
