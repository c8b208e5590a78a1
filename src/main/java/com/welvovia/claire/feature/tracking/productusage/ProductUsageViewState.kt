/*
 * Immutable state of the product usage screen: three flags, each false by default.
 */
package com.welvovia.claire.feature.tracking.productusage

data class ProductUsageViewState (
    val isInMeasurementFlow: Boolean = false,
    val canAddCustomProducts: Boolean = false,
    val shouldPresentCustomProductDialog: Boolean = false,
)
