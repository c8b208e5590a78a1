/*
 * The kinds of input a profile row takes: text or number.
 */
package com.welvovia.claire.feature.settings.models

enum class ProfileInputType {
    TEXT, NUMBER
}
