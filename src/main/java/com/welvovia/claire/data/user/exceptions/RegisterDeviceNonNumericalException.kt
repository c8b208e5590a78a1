/*
 * Subtype that RegisterDeviceError builds for NON_NUMERICAL_DEVICE_NUMBER.
 */
package com.welvovia.claire.data.user.exceptions

class RegisterDeviceNonNumericalException : RegisterDeviceException()
