/*
 * Carries a response's status text, numeric code and optional error text.
 */
package com.welvovia.claire.core.network

open class ResponseMessage(
    val status: String,
    val statusCode: Int,
    var errors: String?
)
