/*
 * Participant kinds, each carrying a string value equal to its name.
 */
package com.welvovia.claire.core.utils.models

enum class ParticipantType(val value: String) {
    SKINLY("SKINLY"),
    CLAIMS("CLAIMS")
}
