/*
 * Turns registration error code strings into exceptions: fromValue picks the enum constant for a
 * code string, and throwable builds the matching RegisterDeviceException subtype.
 */
package com.welvovia.claire.data.user.exceptions

internal enum class RegisterDeviceError(val value: String) {
    NON_NUMERICAL_DEVICE_NUMBER("NON_NUMERICAL_DEVICE_NUMBER"),
    DEVICE_NUMBER_EQUAL_PARTICIPANT_ID("DEVICE_NUMBER_EQUAL_PARTICIPANT_ID"),
    DEVICE_NUMBER_EQUAL_POST_INDEX_OF_BDF("DEVICE_NUMBER_EQUAL_POST_INDEX_OF_BDF"),
    DEVICE_NUMBER_IS_IN_FORBIDDEN_NUMBER_RANGE("DEVICE_NUMBER_IS_IN_FORBIDDEN_NUMBER_RANGE"),
    INVALID_NUMBER("INVALID_NUMBER");

    /**
     * Each read creates a new exception instance, so nothing is shared between callers.
     */
    val throwable: Throwable get() = when (this) {
        NON_NUMERICAL_DEVICE_NUMBER -> RegisterDeviceNonNumericalException()
        DEVICE_NUMBER_EQUAL_PARTICIPANT_ID -> RegisterDeviceEqualToParticipantIdException()
        DEVICE_NUMBER_EQUAL_POST_INDEX_OF_BDF -> RegisterDeviceEqualPostIndexOfBDFException()
        DEVICE_NUMBER_IS_IN_FORBIDDEN_NUMBER_RANGE -> RegisterDeviceInForbiddenRangeException()
        INVALID_NUMBER -> RegisterDeviceInvalidNumberException()
    }

    companion object {
        fun fromValue(value: String): RegisterDeviceError {
            // The match is exact and case-sensitive, and any unknown code falls back to
            // INVALID_NUMBER; for example, "foo" gives INVALID_NUMBER and then
            // RegisterDeviceInvalidNumberException.
            return values().find { value == it.value } ?: INVALID_NUMBER
        }
    }
}
