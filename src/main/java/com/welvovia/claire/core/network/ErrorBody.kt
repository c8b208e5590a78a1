/*
 * Error status text and numeric code, both marked with Gson's Expose.
 */
package com.welvovia.claire.core.network

import com.google.gson.annotations.Expose

data class ErrorBody(
        @Expose val status: String,
        @Expose val statusCode: Int)
