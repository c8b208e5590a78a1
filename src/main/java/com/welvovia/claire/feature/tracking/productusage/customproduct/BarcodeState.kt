/*
 * Closed set of barcode outcomes, so a when expression can cover all three.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

enum class BarcodeState { NO_BARCODE, PRODUCT_NOT_FOUND, PRODUCT_FOUND }
