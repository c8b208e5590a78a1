package com.welvovia.claire.core.utils

class CompatLong(val value: Long) {
    /**
     * Any non-CompatLong falls back to identity equality. hashCode stays consistent because equal
     * values give equal decimal strings.
     */
    override fun equals(other: Any?) =
        when (other) {
            is CompatLong -> this.value == other.value
            else -> super.equals(other)
        }

    // hash derived from the decimal string form of the value
    override fun hashCode() = value.toString().hashCode()
}
