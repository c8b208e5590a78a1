/*
 * Declares a suspending call that returns the push token as a string.
 */
package com.welvovia.claire.core.push

interface PushMessenger {
    suspend fun getToken(): String
}
