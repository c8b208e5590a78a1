/*
 * Gives each device-number location its accepted number length: five to six, or exactly four.
 */
package com.welvovia.claire.feature.registerdevice

import kotlin.ranges.IntRange

enum class DeviceNumberLocation {
	TopWhiteShell, BottomGrayBase;

	fun sizeRange(): IntRange {
		return when (this) {
			TopWhiteShell -> IntRange(5, 6)
			BottomGrayBase -> IntRange(4, 4)
		}
	}
}
