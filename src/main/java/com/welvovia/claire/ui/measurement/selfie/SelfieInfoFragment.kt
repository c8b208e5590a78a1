/*
 * Shows the introduction card for the selfie step of a guided measurement, before the selfie is
 * taken. The card's message and image are chosen from injected preferences each time they are
 * read. The toolbar shows step 1 out of the total steps in the activity-scoped measuring view
 * model. The card button opens the selfie capture screen if camera permission can still be
 * requested, or else shows a snackbar linking to the app's system settings. The snackbar is kept
 * in a field so that onPause can dismiss it.
 */
package com.welvovia.claire.ui.measurement.selfie

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.isPermissionBlockedFromAsking
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelfieInfoFragment :
    Hilt_SelfieInfoFragment() {

    private val sharedViewModel by activityViewModels<MeasuringViewModel>()
    private var snackBar: Snackbar? = null
    override val titleRef = R.string.measurement_selfie_label
    override val cardViewTitleTextRef = R.string.selfie_info_cardview_title
    /**
     * Returns null once the first measurement is completed, so the explanatory text only appears
     * for first-time users.
     */
    override fun getCardViewMessageRef(): Int? =
        if (measurementPreferences.completedFirstMeasurement) null else R.string.selfie_info_cardview_text
    /**
     * This is a getter, so the image follows the current study-participation flag on every read.
     */
    override val cardViewImageRef: Int
        get() = if (userPreferences.isParticipatingInStudy) R.drawable.ic_101 else R.drawable.woman_selfie
    override val guidedMeasurementStep = 0

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var measurementPreferences: MeasurementPreferences
    @Inject lateinit var permissionPreferences: PermissionPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarMeasurementInfo.fragmentToolbarBackButton.isGone = true
        // Dismissing goes through the activity's back dispatcher, so it behaves like a system back
        // press.
        binding.toolbarMeasurementInfo.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // For example, totalSteps 4 gives "1/4", and null progress gives "1/1".
        sharedViewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.toolbarMeasurementInfo.fragmentToolbarTitle.text =
                String.format("%d/%d", 1, progress?.totalSteps ?: 1)
        }
    }

    override fun onCardViewButtonClick(view: View) {
        // Navigation is allowed unless the permission is recorded as blocked from asking.
        if (!requireActivity().isPermissionBlockedFromAsking(
                Manifest.permission.CAMERA,
                permissionPreferences
            )
        ) {
            view.findNavController()
                .navigateSafely(R.id.action_selfieInfoFragment_to_createSelfieFragment)
        } else {
            snackBar = Snackbar
                .make(
                    requireActivity().getContentView(),
                    getString(R.string.provide_camera_permission),
                    Snackbar.LENGTH_LONG
                )
                .apply {
                    // Lets the permission message wrap to up to five lines.
                    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 5
                    action(getString(R.string.general_settings_link)) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI carrying this app's own name opens its app details page,
                        // where camera permission can be granted.
                        val uri: Uri = Uri.fromParts(
                            "package",
                            requireActivity().packageName,
                            null
                        )
                        intent.data = uri
                        startActivity(intent)
                    }
                    show()
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the most recent snackbar is tracked, and it is closed when the fragment leaves the
        // foreground.
        snackBar?.dismiss()
    }
}
