/*
 * Names the navigation events this tracking screen raises, each carrying the product group id.
 */
package com.welvovia.claire.feature.tracking.productusage

import com.welvovia.claire.core.android.TrackingEvent

interface ProductUsageEvent : TrackingEvent {
    data class NavigateToScanner(val groupId: Int) : TrackingEvent
    data class NavigateToProductDetails(val groupId: Int) : TrackingEvent
}
