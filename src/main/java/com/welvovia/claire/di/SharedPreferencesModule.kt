/*
 * Supplies named Preferences objects, each backed by a private Android SharedPreferences file.
 * Every provider passes a fixed key to create, which maps it to a file name through nameForKey and
 * wraps the result in PreferencesImpl. The @Named qualifier on each provider matches its key, and
 * injection sites must use the same name. Because each provider is @Singleton, each key yields one
 * Preferences instance for the app.
 */
package com.welvovia.claire.di

import android.content.Context

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.sharedpreferences.PreferencesImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton

@Module
object SharedPreferencesModule {
    /**
     * Any key outside the eight listed throws, so adding a provider means adding its key here too.
     * APP reads the package name from ClaireApplication.context rather than from the context
     * passed to create.
     */
    private fun nameForKey(preference: String): String {
        return when (preference) {
            "APP" -> ClaireApplication.context.packageName
            "USER" -> "userProfileSharedPreferences"
            "DEVICE" -> "firmwareSharedPreferences"
            "PERMISSION" -> "permissionPreferences"
            "PUSH" -> "pushSharedPreferences"
            "ANALYTICS" -> "AnalyticsSessionPrefs"
            "CALENDAR" -> "calendarPreferences"
            "SKIN_STATUS" -> "skinStatusPreferences"
            else -> throw Exception("Invalid preference key")
        }
    }

    private fun create(context: Context, key: String): Preferences {
        // MODE_PRIVATE keeps the file readable only by this app; Android returns the same
        // SharedPreferences object for the same name within a process.
        val sharedPreferences = context.getSharedPreferences(nameForKey(key), Context.MODE_PRIVATE)
        return PreferencesImpl(sharedPreferences)
    }

    @Provides
    @Singleton
    @Named("APP")
    fun provideAppPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "APP")
    }

    @Provides
    @Singleton
    @Named("ANALYTICS")
    fun provideAnalyticsPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "ANALYTICS")
    }

    @Provides
    @Singleton
    @Named("PERMISSION")
    fun providePermissionPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "PERMISSION")
    }

    @Provides
    @Singleton
    @Named("USER")
    fun provideUserPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "USER")
    }

    @Provides
    @Singleton
    @Named("DEVICE")
    fun provideDevicePreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "DEVICE")
    }

    @Provides
    @Singleton
    @Named("PUSH")
    fun providePushPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "PUSH")
    }

    @Provides
    @Singleton
    @Named("CALENDAR")
    fun provideCalendarPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "CALENDAR")
    }

    @Provides
    @Singleton
    @Named("SKIN_STATUS")
    fun provideSkinStatusPreferences(@ApplicationContext context: Context): Preferences {
        return create(context, "SKIN_STATUS")
    }
}
