/*
 * Stores push state in an injected Preferences object, with each property reading and writing its
 * own key. Keys and defaults sit as pairs in the companion object. A getter passes the pair's key
 * and its second value as the default argument. A setter passes only the key and the new value.
 * The token's pair carries null and every flag's pair carries false.
 */
package com.welvovia.claire.core.push

import com.welvovia.claire.core.preferences.Preferences

class PushPreferencesImpl(private val preferences: Preferences): PushPreferences {

    override var pushToken: String?
        get() = preferences.get(PUSH_TOKEN_PREF.first, PUSH_TOKEN_PREF.second)
        set(token) = preferences.set(PUSH_TOKEN_PREF.first, token)

    override var isRegisteredForPush: Boolean
        get() = preferences.get(REGISTERED_FOR_PUSH_PREF.first, REGISTERED_FOR_PUSH_PREF.second)
        set(registered) = preferences.set(REGISTERED_FOR_PUSH_PREF.first, registered)

    override var userCompletedRegisterForPush: Boolean
        get() = preferences.get(COMPLETED_REGISTER_FOR_PUSH_PREF.first, COMPLETED_REGISTER_FOR_PUSH_PREF.second)
        set(completed) = preferences.set(COMPLETED_REGISTER_FOR_PUSH_PREF.first, completed)

    override var isPushServerRegistrationComplete: Boolean
        get() = preferences.get(PUSH_SERVER_REGISTRATION_COMPLETE_PREF.first, PUSH_SERVER_REGISTRATION_COMPLETE_PREF.second)
        set(completed) = preferences.set(PUSH_SERVER_REGISTRATION_COMPLETE_PREF.first, completed)

    /**
     * Delegates entirely to the backing Preferences and names no push key.
     */
    override fun clear() = preferences.clear()

    companion object {
        // The type arguments are explicit because a bare null would infer Nothing? as the second
        // type, so that the getter can read a String?.
        private val PUSH_TOKEN_PREF = Pair<String, String?>("PUSH_TOKEN_PREF", null)
        private val REGISTERED_FOR_PUSH_PREF = Pair("REGISTERED_FOR_PUSH_PREF", false)
        private val COMPLETED_REGISTER_FOR_PUSH_PREF = Pair("COMPLETED_REGISTER_FOR_PUSH_PREF", false)
        private val PUSH_SERVER_REGISTRATION_COMPLETE_PREF = Pair("PUSH_SERVER_REGISTRATION_COMPLETE_PREF", false)
    }
}
