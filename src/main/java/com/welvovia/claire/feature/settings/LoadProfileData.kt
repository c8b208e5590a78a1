package com.welvovia.claire.feature.settings

/**
 * Loads profile data from the view model.
 */
class LoadProfileData(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        // Each call asks the view model again; repeated loads are not prevented here.
        viewModel.loadProfileData()
    }
}
