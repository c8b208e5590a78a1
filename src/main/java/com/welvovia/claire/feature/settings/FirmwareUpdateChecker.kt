package com.welvovia.claire.feature.settings

/**
 * Checks if firmware update is available.
 */
class FirmwareUpdateChecker(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        // Each call asks the view model again; repeated checks are not prevented here.
        viewModel.checkFirmwareUpdateAvailability()
    }
}
