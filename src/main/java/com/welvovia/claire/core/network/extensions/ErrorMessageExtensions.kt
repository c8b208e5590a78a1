/*
 * Function forms of errorMessage; Java calls the top-level one as errorMessageOf.
 */
package com.welvovia.claire.core.network.extensions

fun Throwable.getErrorMessage(): ErrorMessage = errorMessage

@JvmName("errorMessageOf")
fun getErrorMessage(throwable: Throwable): ErrorMessage = throwable.errorMessage
