/*
 * Fetches the current Firebase Cloud Messaging registration token, suspending until the Play
 * Services task finishes.
 */
package com.welvovia.claire.push

import com.welvovia.claire.core.push.PushMessenger
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebasePushMessenger : PushMessenger {

    override suspend fun getToken(): String {
        // await resumes with the task's result, or throws the task's exception if the token
        // request fails.
        return FirebaseMessaging.getInstance().token.await()
    }
}
