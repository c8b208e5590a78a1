/*
 * A plain IOException subtype with no message or cause of its own.
 */
package com.welvovia.claire.data.device.wificonnectivity

import java.io.IOException

class DeviceCloudTransferBusyException : IOException()
