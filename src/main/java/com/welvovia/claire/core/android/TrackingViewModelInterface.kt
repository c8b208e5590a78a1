/*
 * Declares a single request to fetch tracking history, returning no result.
 */
package com.welvovia.claire.core.android

interface TrackingViewModelInterface {
    fun fetchTrackingHistory()
}
