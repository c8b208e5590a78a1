/*
 * Pairs a finished flag with a mutable flag that marks the last entry.
 */
package com.welvovia.claire.feature.measurement

data class AreaFinishInfo(val finished: Boolean, var isLast: Boolean = false)
