/*
 * Subtype that RegisterDeviceError builds for DEVICE_NUMBER_EQUAL_PARTICIPANT_ID.
 */
package com.welvovia.claire.data.user.exceptions

class RegisterDeviceEqualToParticipantIdException : RegisterDeviceException()
