/*
 * Names the screen that opened the skin parameters view.
 */
package com.welvovia.claire.feature.skinstatus.navigation

enum class SkinParametersOrigin {
    HOME,
    SKIN_REPORT;
}
