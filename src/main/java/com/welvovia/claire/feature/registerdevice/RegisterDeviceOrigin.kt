/*
 * Ties each registration origin to an integer code and looks origins up by that code.
 */
package com.welvovia.claire.feature.registerdevice

enum class RegisterDeviceOrigin(val origin: Int) {
	SETUP_WIFI(0), HOME(1);

	companion object {
		/**
		 * first throws NoSuchElementException when no entry has the given code.
		 */
		fun from(findValue: Int): RegisterDeviceOrigin = RegisterDeviceOrigin.values().first { it.origin == findValue }
	}
}
