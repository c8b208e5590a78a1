/*
 * Carries a login result: token, user id and an expiry timestamp.
 */
package com.welvovia.claire.data.user.models

import java.time.OffsetDateTime

class LoginResponse(
        val token: String,
        val userId: String,
        val expire: OffsetDateTime
)
