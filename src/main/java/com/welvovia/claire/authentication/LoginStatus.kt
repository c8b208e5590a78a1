/*
 * Models login state as either logged out or logged in with a user ID.
 */
package com.welvovia.claire.authentication

sealed class LoginStatus {

    data object LoggedOut : LoginStatus()
    data class LoggedIn(val userId: String) : LoginStatus()

}
