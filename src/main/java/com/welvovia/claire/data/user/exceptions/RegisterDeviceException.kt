/*
 * Open Throwable base that the five registration failure types extend, so one catch handles them
 * all.
 */
package com.welvovia.claire.data.user.exceptions

open class RegisterDeviceException : Throwable()
