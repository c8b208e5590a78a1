/*
 * Holds either a successful value or the throwable from a failed operation.
 */
package com.welvovia.claire.core.utils

sealed class GenericResult<out T> {
    data class Success<out T>(val value: T) : GenericResult<T>()
    data class Failure(val throwable: Throwable) : GenericResult<Nothing>()
}
