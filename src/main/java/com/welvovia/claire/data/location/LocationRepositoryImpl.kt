/*
 * Collects GPS fixes from LocationService, keeps them in LocationPreferences until upload, and
 * posts them through GeoLocationService. When a fix arrives, it is tagged with a procedure id and
 * stored in place of any earlier fix with that id, and the fetch time is recorded in app
 * preferences. That recorded time lets the once-per-period fetch skip while the current time falls
 * in the same morning/evening range. sendUserLocations uploads the stored list and then prunes
 * only the entries it sent.
 */
package com.welvovia.claire.data.location

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.DateHelper
import com.google.gson.reflect.TypeToken
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named

class LocationRepositoryImpl @Inject constructor(
    private val networkConfig: NetworkConfig,
    private val networkChecker: ConnectivityInterceptor.NetworkChecker,
    private val locationPoller: LocationService,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val locationPreferences: LocationPreferences,
    private val authenticator: Authenticator
) : LocationRepository {

    /**
     * Created on first use, so the network client is built only once sendUserLocations gets past
     * its empty check.
     */
    private val locationService: GeoLocationService by lazy {
        GeoLocationService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    /**
     * Returns null until a location callback has run for the first time, which makes
     * shouldFetchLocation return true.
     */
    private fun getTimestampLastLocation(): OffsetDateTime? {
        val type = object : TypeToken<OffsetDateTime>() {}.type
        return appPreferences.getObject<OffsetDateTime?>("TIMESTAMP_LAST_LOCATION", null, type)
    }

    private fun setTimestampLastLocation(value: OffsetDateTime?) {
        this.appPreferences.setObject("TIMESTAMP_LAST_LOCATION", value)
    }

    override fun shouldSendGpsLocations(): Boolean {
        return locationPreferences.unsyncedGpsLocations.any()
    }

    override fun fetchLocation(procedureId: String?) {
        getCurrentLocation(procedureId)
    }

    override fun fetchLocationOncePerMeasurementPeriod(procedureId: String?) {
        if (!shouldFetchLocation()) return
        getCurrentLocation(procedureId)
    }

    private fun shouldFetchLocation(): Boolean {
        val lastFetchTimestamp = getTimestampLastLocation()

        if (lastFetchTimestamp != null) {
            val lastFetchTimestampWasInMorning = DateHelper.getMorningOrEveningRange(lastFetchTimestamp)
            val now = OffsetDateTime.now()
            val nowIsInMorning = DateHelper.getMorningOrEveningRange(now)

            // A fetch is due only when the two range values differ; for example, if the last fetch
            // and now map to the same range, nothing is fetched.
            return nowIsInMorning != lastFetchTimestampWasInMorning
        }

        return true
    }

    /**
     * Get current location, store it and add a timestamp indicating the last time we grabbed a location
     */
    private fun getCurrentLocation(procedureId: String?) {
        // The callback runs whenever LocationService delivers a fix, and the timestamp is set only
        // then, so a request that never yields a result leaves the period open for another
        // attempt.
        locationPoller.startLocationRequest {
            it.procedureId = procedureId
            storeGpsLocation(it)
            setTimestampLastLocation(OffsetDateTime.now())
        }
    }

    /**
     * Transmits all the previously saved locations to the server
     */
    override suspend fun sendUserLocations() {
        val locations = this.locationPreferences.unsyncedGpsLocations.toMutableList()
        // Returns before the lazy service is created when nothing is stored.
        if (locations.isEmpty()) return

        try {
            // A missing participant id throws here and is caught below, leaving the stored list
            // unchanged.
            val participantId = this.userPreferences.participantId!!
            val gpsLocations = GpsLocations(locations)

            this.locationService.setUserLocations(participantId, gpsLocations)
            // The sent entries are removed only after the server call returns without throwing.
            // Entries are read back as new objects, so they are matched by procedure id and time.
            val sent = locations.map { it.procedureId to it.dateString }
            // The list is read again instead of cleared, so fixes stored while the call was
            // suspended are kept unless one matches a sent entry's procedure id and time string.
            this.locationPreferences.unsyncedGpsLocations =
                this.locationPreferences.unsyncedGpsLocations.filter { (it.procedureId to it.dateString) !in sent }
        } catch (e: Throwable) {
            // Any failure, such as a network or server error, is only logged, and the entries stay
            // stored for a later call.
            Log.error(e)
        }
    }

    override fun storeGpsLocation(gpsLocation: GpsLocation) {
        val locations = this.locationPreferences.unsyncedGpsLocations.toMutableList()
        // At most one fix is kept per procedure id, null included; for example, two untagged
        // fetches leave a single entry, the newer one.
        locations.removeAll { it.procedureId == gpsLocation.procedureId }
        locations.add(gpsLocation)
        this.locationPreferences.unsyncedGpsLocations = locations
    }
}
