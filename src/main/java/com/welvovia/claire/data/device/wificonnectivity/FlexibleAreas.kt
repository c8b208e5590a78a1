/*
 * Pairs an area count with a list of integer area values.
 */
package com.welvovia.claire.data.device.wificonnectivity

data class FlexibleAreas(val numberOfAreas: Int, val areas: List<Int>)
