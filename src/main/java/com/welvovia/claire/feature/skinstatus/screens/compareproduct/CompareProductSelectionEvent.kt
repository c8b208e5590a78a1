/*
 * Lists the events the product selection screen emits. ProductSelected carries the chosen, already
 * translated product to whoever consumes the event.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

sealed interface CompareProductSelectionEvent : Event {
    data class ProductSelected(val product: TranslatedProductItemInfo) : CompareProductSelectionEvent
}
