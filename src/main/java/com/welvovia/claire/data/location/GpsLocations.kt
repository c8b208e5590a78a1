/*
 * Wraps the list of locations sent as one upload request body.
 */
package com.welvovia.claire.data.location

data class GpsLocations(val entryList: List<GpsLocation>)
