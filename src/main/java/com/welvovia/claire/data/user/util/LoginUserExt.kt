/*
 * Builds a protobuf CloudLoginMessage from a LoginUser's email address and password, then wraps it
 * as a multipart body part for a request.
 */
package com.welvovia.claire.data.user.util

import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.protobuf.CloudLogin
import okhttp3.MultipartBody

fun LoginUser.createLoginMessage(): MultipartBody.Part {
    val message = CloudLogin.CloudLoginMessage.newBuilder()
        .setUsername(emailAddress)
        .setPassword(password)

    return message.buildMultipartBodyPart()
}
