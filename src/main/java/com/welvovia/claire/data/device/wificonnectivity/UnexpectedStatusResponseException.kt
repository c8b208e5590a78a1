/*
 * Error for an unexpected status code, shown as two-digit hex, e.g. 0x0A.
 */
package com.welvovia.claire.data.device.wificonnectivity

import java.io.InvalidObjectException

class UnexpectedStatusResponseException(statusCode: Int) :
    InvalidObjectException("Got unexpected status response: ${"0x%02X".format(statusCode)}")
