/*
 * Declares how user GPS locations are stored, fetched and uploaded, and how to check whether any
 * are waiting to be sent.
 */
package com.welvovia.claire.data.location

interface LocationRepository {

    fun storeGpsLocation(gpsLocation: GpsLocation)

    fun fetchLocation(procedureId: String? = null)

    suspend fun sendUserLocations()

    fun fetchLocationOncePerMeasurementPeriod(procedureId: String? = null)

    fun shouldSendGpsLocations(): Boolean
}
