/*
 * Packs the email address and password into a CloudLoginMessage and wraps it as a multipart part,
 * which is the body that AuthRepositoryImpl's login posts.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.protobuf.CloudLogin

import okhttp3.MultipartBody

fun LoginUser.createLoginMessage(): MultipartBody.Part {
    return CloudLogin.CloudLoginMessage.newBuilder()
        .setUsername(emailAddress)
        .setPassword(password)
        .buildMultipartBodyPart()
}
