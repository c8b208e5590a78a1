package com.welvovia.claire.data.user.exceptions

/**
 * Thrown when no account can be found.
 */
class NoAccountFoundException : Throwable()
