/*
 * Classifies Retrofit HTTP exceptions by status code and parses their error body from JSON into
 * ErrorBody.
 */
package com.welvovia.claire.core.network.exceptions

import com.welvovia.claire.core.network.ErrorBody
import com.google.gson.GsonBuilder
import retrofit2.HttpException

fun Exception.isHttpUnauthorizedException(): Boolean =
  this is HttpException && this.code() == 401

fun Exception.isHttpNotAcceptableException(): Boolean =
  this is HttpException && this.code() == 406

val HttpException.errorBody: ErrorBody?
  get() {
    return try {
      // string() consumes the body, so a second read fails, is caught and yields null.
      val error = response()?.errorBody()?.string()
      if (error != null)
        // Only fields marked with @Expose are filled, and any read or parse failure returns null.
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
          .fromJson(error, ErrorBody::class.java)
      else null
    } catch (e: Exception) {
      null
    }
  }

/**
 * Gives Java callers the same parsing under the name readErrorBody.
 */
@JvmName("readErrorBody")
fun HttpException.getErrorBody(): ErrorBody? = errorBody
