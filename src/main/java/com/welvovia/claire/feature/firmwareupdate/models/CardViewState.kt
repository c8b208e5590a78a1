/*
 * A closed set of card states, each a singleton object with no data.
 */
package com.welvovia.claire.feature.firmwareupdate.models

sealed class CardViewState {
    data object RestartDevice : CardViewState()
    data object BatteryLow : CardViewState()
}
