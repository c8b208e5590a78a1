/*
 * Tags where a skin card came from by integer; from throws on unknown values.
 */
package com.welvovia.claire.core.utils.models

enum class SkinCardOrigin(val origin: Int) {
    UNKNOWN(0),
    HOME(1),
    SKIN_REPORT(2);

    companion object {
        fun from(findValue: Int) = SkinCardOrigin.values().first { it.origin == findValue }
    }
}
