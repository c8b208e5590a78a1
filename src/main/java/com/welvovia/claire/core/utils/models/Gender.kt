/*
 * Lists genders; only UNRECOGNIZED is flagged as not selectable.
 */
package com.welvovia.claire.core.utils.models

enum class Gender(val selectable: Boolean = true) {
    MALE, FEMALE, DIVERSE, UNRECOGNIZED(false)
}
