/*
 * Lists the three customization states a product category can take.
 */
package com.welvovia.claire.feature.tracking.productusage.models

enum class CustomizeMode {
    NO_EDIT,
    CAN_EDIT,
    EDITING
}
