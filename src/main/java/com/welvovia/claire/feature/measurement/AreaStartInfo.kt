/*
 * Pairs a byte-sized current value with a mutable flag that marks the first entry.
 */
package com.welvovia.claire.feature.measurement

data class AreaStartInfo(val current: Byte, var isFirst: Boolean = false)
