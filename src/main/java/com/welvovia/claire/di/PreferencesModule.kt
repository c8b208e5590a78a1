/*
 * Wraps the named Preferences stores in typed classes, one singleton per type, so each feature
 * reads and writes its keys through a narrow interface. Dagger picks the store by the @Named key.
 * Four wrappers (user, ovulation, measurement, location) share the USER store, so a key clash
 * between them would overwrite data. The other six each name a different store. Only
 * UserPreferences also receives a forced feature set.
 */
package com.welvovia.claire.di

import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferencesImpl
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.PermissionPreferencesImpl
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.auth.UserPreferencesImpl
import com.welvovia.claire.core.preferences.Preference
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.push.PushPreferencesImpl
import com.welvovia.claire.data.calendars.CalendarPreferences
import com.welvovia.claire.data.calendars.CalendarPreferencesImpl
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DevicePreferencesImpl
import com.welvovia.claire.data.location.LocationPreferences
import com.welvovia.claire.data.location.LocationPreferencesImpl
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.measurements.MeasurementPreferencesImpl
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationPreferencesImpl
import com.welvovia.claire.data.skinstatus.SkinStatusPreferences
import com.welvovia.claire.data.skinstatus.SkinStatusPreferencesImpl
import com.welvovia.claire.utilities.getForcedUserFeatures
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * The typed preferences, each on the store of SharedPreferencesModule named for it. Ovulation,
 * measurement and location data live in the user store.
 */
@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    /**
     * The forced features from getForcedUserFeatures are captured once, when this singleton is
     * first created, and stay fixed for the process.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(@Named(Preference.USER) preferences: Preferences): UserPreferences =
        UserPreferencesImpl(preferences, forcedUserFeatures = getForcedUserFeatures())

    @Provides
    @Singleton
    fun provideDevicePreferences(@Named(Preference.DEVICE) preferences: Preferences): DevicePreferences =
        DevicePreferencesImpl(preferences)

    @Provides
    @Singleton
    fun providePermissionPreferences(@Named(Preference.PERMISSION) preferences: Preferences): PermissionPreferences =
        PermissionPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideAnalyticsPreferences(@Named(Preference.ANALYTICS) preferences: Preferences): AnalyticsSessionPreferences =
        AnalyticsSessionPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun providePushPreferences(@Named(Preference.PUSH) preferences: Preferences): PushPreferences =
        PushPreferencesImpl(preferences)

    /**
     * Ovulation, measurement and location all take the USER store, so whatever clears that store
     * also clears their data along with the user's own settings.
     */
    @Provides
    @Singleton
    fun provideOvulationPreferences(@Named(Preference.USER) preferences: Preferences): OvulationPreferences =
        OvulationPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideMeasurementPreferences(@Named(Preference.USER) preferences: Preferences): MeasurementPreferences =
        MeasurementPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideLocationPreferences(@Named(Preference.USER) preferences: Preferences): LocationPreferences =
        LocationPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideCalendarPreferences(@Named(Preference.CALENDAR) preferences: Preferences): CalendarPreferences =
        CalendarPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideSkinStatusPreferences(@Named(Preference.SKIN_STATUS) preferences: Preferences): SkinStatusPreferences =
        SkinStatusPreferencesImpl(preferences)
}
