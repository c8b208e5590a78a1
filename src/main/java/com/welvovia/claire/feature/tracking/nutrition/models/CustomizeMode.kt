/*
 * Two-value setting that each translated nutrition group carries as its customize mode.
 */
package com.welvovia.claire.feature.tracking.nutrition.models

enum class CustomizeMode {
    NO_EDIT, CAN_CLEAR_ALL
}
