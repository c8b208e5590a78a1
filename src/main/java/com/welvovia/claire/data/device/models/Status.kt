package com.welvovia.claire.data.device.models

/// Status codes of the device responses
enum class Status(val statusCode: Int) {
    ///< Indicates a success status code
    SUCCESS(0x0000),


    ///< Indicates that the left cheek was done.
    ///<
    ///< @remark Claire will send this status once the user performed a left cheek skin area measurement.
    ///<
    LEFT_CHEEK_SKIN_AREA_DONE(0x0001),


    ///< Indicates that the forehead was done.
    ///<
    ///< @remark Claire will send this status once the user performed a forehead skin area measurement.
    ///<
    FOREHEAD_SKIN_AREA_DONE(0x0002),


    ///< Indicates that the eye wrinkles area was done.
    ///<
    ///< @remark Claire will send this status once the user performed a eye wrinkles skin area measurement.
    ///<
    EYE_WRINKLES_SKIN_AREA_DONE(0x0003),


    ///< Indicates that the forearm was done.
    ///<
    ///< @remark Claire will send this status once the user performed a forearm skin area measurement.
    ///<
    FOREARM_SKIN_AREA_DONE(0x0004),


    ///< Indicates that the firmware update part was received successfully.
    ///<
    ///< @remark Claire has successfully processed the transmitted firmware part.
    ///<
    FIRMWARE_PART_RECEIVED_OK(0x0005),


    ///< Indicates that Claire is shutting down because of user action.
    ///<
    ///< @remark Claire will send this transient status before a user action triggered a shutdown.
    ///<
    DEVICE_SHUTTING_DOWN_USER_ACTION(0x008A),


    ///< Indicates that Claire is shutting down because of low battery.
    ///<
    ///< @remark Claire will send this status before shutting down, to indicate that a shutdown was initiated.
    ///<
    DEVICE_SHUTTING_DOWN_LOW_BATTERY(0x008B),


    ///< Informs the user that the device is performing a cloud data synchronization.
    ///<
    ///< @remark Claire will respond with this status code to indicate that user actions like measurement button press and on/off button press are restricted in this state.
    ///<
    CLAIRE_CLOUD_TRANSFER_BUSY(0x0088),


    ///< Indicates that Claire received a invalid protocol version in the command message header.
    ///<
    ///< @remark The protocol version of the command and Claire does not match.
    ///<
    PROTOCOL_VERSION_INVALID(0x0089),


    ///< Indicates that the measuring button has been pressed for too long.
    ///<
    MEASURING_BUTTON_PRESS_TIMEOUT(0x0096),


    ///< Indicates that the firmware cannot be updated since Claire's battery level is too low.
    ///<
    FIRMWARE_UPDATE_INSUFFICIENT_BATTERY_LEVEL(0x0098),


    ///< Indicates that the firmware checksum is invalid.
    ///<
    ///< @remark Claire will send this status code if the integrity check of the firmware given to it fails.
    ///<
    FIRMWARE_CHECKSUM_INVALID(0x0099),


    ///< Checksum of the preceding command is invalid.
    ///<
    ///< @remark Claire will send this status code if the integrity check of a preceding command message failed.
    ///<
    MESSAGE_CHECKSUM_INVALID(0x0100),


    ///< Checksum of the transmitted certificate is invalid.
    ///<
    ///< @remark Claire will send this status code if the integrity check for the new certificate failed.
    ///<
    CERTIFICATE_CHECKSUM_INVALID(0x0101),


    ///< Indicates that the certificate upload chunk was correctly transmitted.
    ///<
    ///< @remark Claire will send this command to indicate that the checksum of the chunk was correct.
    ///<
    CERTIFICATE_UPLOAD_CHUNK_CORRECT(0x0102),


    ///< Indicates that the server validated the uploaded certificate chain.
    ///<
    ///< @remark After the certificate upload is completed, Claire will send this status code to indicate that the certificate verification was correct.
    ///<
    CERTIFICATE_VALIDATION_CORRECT(0x0103),

    ///< Informs the user, that the device is waiting to complete the UV light mode period.
    UV_LIGHT_MODE_TURNED_OFF(0x008C),


    ///< Indicates an unknown status code
    UNKNOWN(0xFFFF);

    /**
     * Codes 0x0000 to 0x000A inclusive count as success, so the skin area done and firmware part
     * codes (0x0001 to 0x0005) are successes too.
     */
    val isSuccess = statusCode in 0x0000..0x000A
    /**
     * The upper bound is exclusive, so only 0x008A and 0x008B are info; 0x0088, 0x0089 and 0x008C
     * fall outside it.
     */
    val isInfo = statusCode in 0x008A until 0x008C
    /**
     * Everything neither success nor info is an error, including UNKNOWN (0xFFFF).
     */
    val isError = !(isSuccess || isInfo)

    val status: Status?
        get() {
            // Every constant's own code is in this list, and codes are distinct, so this yields
            // the constant itself and never null.
            return if (this.statusCode in values().map { it.statusCode }) {
                fromStatusCode(statusCode)
            } else {
                null
            }
        }

    companion object {
        /**
         * Linear scan over all constants; a code with no match maps to UNKNOWN rather than null.
         */
        fun fromStatusCode(statusCode: Int) = values().firstOrNull { it.statusCode == statusCode } ?: UNKNOWN
    }
}
