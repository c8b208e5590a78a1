package com.welvovia.claire.data.location

interface LocationService {
    /**
     * Starts fetching the location and calls [onResult] once the location is found.
     */
    fun startLocationRequest(onResult: (GpsLocation) -> Unit)
}
