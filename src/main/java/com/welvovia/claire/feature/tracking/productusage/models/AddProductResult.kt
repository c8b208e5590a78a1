/*
 * Outcome of adding a product, each with a fixed integer code: FAILURE is 0, SUCCESS is 1.
 */
package com.welvovia.claire.feature.tracking.productusage.models

enum class AddProductResult(val value: Int) {
    FAILURE(0),
    SUCCESS(1),
}
