/*
 * Subtype that RegisterDeviceError builds for DEVICE_NUMBER_EQUAL_POST_INDEX_OF_BDF.
 */
package com.welvovia.claire.data.user.exceptions

class RegisterDeviceEqualPostIndexOfBDFException : RegisterDeviceException()
