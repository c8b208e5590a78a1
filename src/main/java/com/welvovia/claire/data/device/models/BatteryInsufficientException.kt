/*
 * Marker throwable for insufficient battery; it carries no message or fields.
 */
package com.welvovia.claire.data.device.models

class BatteryInsufficientException : Throwable()
