/*
 * Route patterns for the custom product screens, all under the prefix held by Root.
 */
package com.welvovia.claire.ui.main.navigation

sealed class CustomProductNavigation(val route: String) {
    data object BarcodeScan : CustomProductNavigation(route = "custom_product/barcode_scan/{groupId}")
    /**
     * Unlike groupId, barcode sits in the query part after the question mark, not in the path.
     */
    data object ProductDetails : CustomProductNavigation(route = "custom_product/product_details/{groupId}?barcode={barcode}")
    data object ProductPhoto : CustomProductNavigation(route = "custom_product/product_photo")
    data object Root : CustomProductNavigation(route = "custom_product")
}
