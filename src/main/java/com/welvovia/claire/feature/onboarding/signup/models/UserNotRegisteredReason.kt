/*
 * Maps a text code to one of two reasons why a user could not be registered.
 */
package com.welvovia.claire.feature.onboarding.signup.models

enum class UserNotRegisteredReason(val value: String){
    USER_ALREADY_REGISTERED_EXCEPTION("USER_ALREADY_REGISTERED_EXCEPTION"),
    VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION("VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION");

    companion object {
        /**
         * Compares the whole string exactly, so different case or unknown text returns null.
         */
        fun fromValue(value: String): UserNotRegisteredReason? {
            return UserNotRegisteredReason.values().firstOrNull { it.value == value }
        }
    }
}
