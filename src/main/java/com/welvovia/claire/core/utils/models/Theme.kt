/*
 * Two theme choices, RED and BLUE, with no extra data.
 */
package com.welvovia.claire.core.utils.models

enum class Theme {
    RED, BLUE;
}
