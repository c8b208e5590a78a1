/*
 * Ties the TREATMENT constant to its string value "treated".
 */
package com.welvovia.claire.data.study

enum class PhaseName(val value: String) {
    TREATMENT("treated")
}
