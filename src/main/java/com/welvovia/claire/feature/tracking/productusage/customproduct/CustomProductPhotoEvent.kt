/*
 * Sealed event type whose only case signals that an image was recorded.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import com.welvovia.claire.core.android.Event

sealed interface CustomProductPhotoEvent : Event {
    data object ImageRecorded : CustomProductPhotoEvent
}
