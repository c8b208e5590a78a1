/*
 * Declares stored push state: the token, three registration flags and a clear call.
 */
package com.welvovia.claire.core.push

interface PushPreferences {
    var pushToken: String?

    var isRegisteredForPush: Boolean

    var userCompletedRegisterForPush: Boolean

    var isPushServerRegistrationComplete: Boolean
    fun clear()
}
