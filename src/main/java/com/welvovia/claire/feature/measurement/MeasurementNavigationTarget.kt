/*
 * Lists the screens a measurement flow can lead to, with DEFAULT first.
 */
package com.welvovia.claire.feature.measurement

enum class MeasurementNavigationTarget {
    DEFAULT,
    PRODUCT_USAGE_TRACKING,
    CYCLE_TRACKING,
    DAYSY_TRACKING,
    NUTRITION_TRACKING,
    SLEEP_TRACKING,
    ALLERGY_TRACKING,
    MOOD_TRACKING,
    DERMATITIS_TRACKING,
    SHAVING_TRACKING
}
