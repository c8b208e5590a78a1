/*
 * Event type for tracking screens; it declares one case, Dismiss.
 */
package com.welvovia.claire.core.android

interface TrackingEvent : Event {
    object Dismiss : TrackingEvent
}
