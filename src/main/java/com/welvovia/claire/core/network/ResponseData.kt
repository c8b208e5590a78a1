/*
 * Adds an optional typed payload, info, to ResponseMessage's status fields.
 */
package com.welvovia.claire.core.network

class ResponseData<T> (
        status: String,
        statusCode: Int,
        errors: String?,
        var info: T? = null) : ResponseMessage(status, statusCode, errors)
