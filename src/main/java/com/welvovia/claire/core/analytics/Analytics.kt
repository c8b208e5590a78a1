/*
 * Single-method sink that analytics sessions send their start, cancel, fail and finish events to.
 */
package com.welvovia.claire.core.analytics

interface Analytics {

    fun trackEvent(event: AnalyticsEvent)
}
