/*
 * Holds a session token, the user's id and the time the token expires.
 */
package com.welvovia.claire.data.user

import java.time.OffsetDateTime

class LoginResponse(val token: String, val userId: String, val expire: OffsetDateTime)
