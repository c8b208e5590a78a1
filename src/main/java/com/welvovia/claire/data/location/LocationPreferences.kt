/*
 * Declares storage for GPS locations that have not been uploaded yet.
 */
package com.welvovia.claire.data.location

interface LocationPreferences {

    var unsyncedGpsLocations: List<GpsLocation>
}
