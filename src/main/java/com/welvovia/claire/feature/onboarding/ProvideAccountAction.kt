/*
 * The two onboarding choices, later posted as the navigation target.
 */
package com.welvovia.claire.feature.onboarding

enum class ProvideAccountAction {
    SIGN_UP,
    SIGN_IN
}
