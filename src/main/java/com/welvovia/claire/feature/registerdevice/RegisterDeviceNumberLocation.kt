/*
 * Accepted device-number lengths per location, inclusive, checked by the shared view model: five
 * to six, or four.
 */
package com.welvovia.claire.feature.registerdevice

import kotlin.ranges.IntRange

enum class RegisterDeviceNumberLocation {
	TopWhiteShell, BottomGrayBase;

	fun sizeRange(): IntRange =
		when (this) {
			TopWhiteShell -> IntRange(5, 6)
			BottomGrayBase -> IntRange(4, 4)
		}
}
