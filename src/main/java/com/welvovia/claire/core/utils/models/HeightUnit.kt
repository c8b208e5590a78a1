/*
 * Two height units the app distinguishes, CM and IN.
 */
package com.welvovia.claire.core.utils.models

enum class HeightUnit {
    CM, IN
}
