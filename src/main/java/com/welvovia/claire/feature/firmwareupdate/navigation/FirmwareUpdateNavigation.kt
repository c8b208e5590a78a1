/*
 * Route strings for the flow: Root names the nested graph, the others name its destinations, and
 * Failure carries the failed step as a path argument.
 */
package com.welvovia.claire.feature.firmwareupdate.navigation

sealed class FirmwareUpdateNavigation(val route: String) {
  data object Root : FirmwareUpdateNavigation("firmware_update")
  data object Inform : FirmwareUpdateNavigation("firmware_update/inform")
  data object Process : FirmwareUpdateNavigation("firmware_update/process")
  data object Failure : FirmwareUpdateNavigation("firmware_update/failure/{updateStep}")
}
