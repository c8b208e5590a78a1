/*
 * The kinds of female health complaint that can be recorded.
 */
package com.welvovia.claire.data.ovulation.models

enum class FemaleHealthComplaint {
    CRAMPS,
    SKIN_CHANGES
}
