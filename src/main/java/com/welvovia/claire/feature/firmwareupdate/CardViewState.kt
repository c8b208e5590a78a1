/*
 * Closed set of two singleton card states: low battery and device restart.
 */
package com.welvovia.claire.feature.firmwareupdate

sealed class CardViewState {
    object BatteryLow : CardViewState()
    object RestartDevice : CardViewState()
}
