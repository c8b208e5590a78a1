/*
 * Subtype built for INVALID_NUMBER, which also covers every unrecognised code string.
 */
package com.welvovia.claire.data.user.exceptions

class RegisterDeviceInvalidNumberException : RegisterDeviceException()
