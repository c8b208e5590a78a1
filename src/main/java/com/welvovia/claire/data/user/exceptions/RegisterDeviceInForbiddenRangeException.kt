/*
 * Subtype that RegisterDeviceError builds for DEVICE_NUMBER_IS_IN_FORBIDDEN_NUMBER_RANGE.
 */
package com.welvovia.claire.data.user.exceptions

class RegisterDeviceInForbiddenRangeException : RegisterDeviceException()
