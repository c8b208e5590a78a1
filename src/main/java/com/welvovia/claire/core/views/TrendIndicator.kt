package com.welvovia.claire.core.views

/**
 * Direction of a value's trend, as the views show it.
 */
enum class TrendIndicator {
    NEUTRAL,
    POSITIVE,
    NEGATIVE
}
