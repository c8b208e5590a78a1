/*
 * Base view model that reports tracking start, cancel and save to Analytics. Each event carries
 * trackingType.analyticsName and the value held in date. sendEventTrackingStarted should run first
 * because it records the origin. All three senders fire only when that origin is HOME and date is
 * non-null, so cancel or save before a start sends nothing.
 */
package com.welvovia.claire.core.android

import androidx.lifecycle.MutableLiveData

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.core.utils.models.TrackingOrigin

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class TrackingViewModel(
    private val analytics: Analytics,
    val trackingType: ToggleTrackingType
) : EventViewModel<TrackingEvent>() {
    /**
     * Starts at DateHelper.getClaireDate(); every sender reads its current value, and a null value
     * suppresses the event.
     */
    val date = MutableLiveData(DateHelper.getClaireDate())

    // trackingDate differs from date because it is not set to claire date
    val thisTrackingDate = MutableStateFlow(LocalDate.now())
    /**
     * Read-only view for observers; writes go through thisTrackingDate, which starts at the
     * device's current date.
     */
    val trackingDate: StateFlow<LocalDate> = thisTrackingDate.asStateFlow()

    /**
     * Set only by sendEventTrackingStarted; it stays UNKNOWN until then.
     */
    private var trackingOrigin = TrackingOrigin.UNKNOWN

    fun sendEventTrackingStarted(trackingOrigin: TrackingOrigin) {
        this.trackingOrigin = trackingOrigin

        val date = date.value
        if (trackingOrigin == TrackingOrigin.HOME && date != null) {
            analytics.trackEvent(
                AnalyticsEvent.LandingPage.TrackingStarted(
                    trackingType.analyticsName,
                    date
                )
            )
        }
    }

    fun sendEventTrackingCanceled() {
        val date = date.value
        // For example, after sendEventTrackingStarted(HOME) with a date set, this call sends
        // TrackingCanceled. After any other origin, it sends nothing.
        if (trackingOrigin == TrackingOrigin.HOME && date != null) {
            analytics.trackEvent(
                AnalyticsEvent.LandingPage.TrackingCanceled(
                    trackingType.analyticsName,
                    date
                )
            )
        }
    }

    fun sendEventTrackingSaved() {
        val date = date.value
        if (trackingOrigin == TrackingOrigin.HOME && date != null) {
            analytics.trackEvent(
                AnalyticsEvent.LandingPage.TrackingSaved(
                    trackingType.analyticsName,
                    date
                )
            )
        }
    }
}
