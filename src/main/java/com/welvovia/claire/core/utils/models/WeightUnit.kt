package com.welvovia.claire.core.utils.models

/**
 * The unit in which weight is measured
 */
enum class WeightUnit {
    /**
     * There is no explicit value, so only name or ordinal identify an entry.
     */
    KG,
    LBS
}
