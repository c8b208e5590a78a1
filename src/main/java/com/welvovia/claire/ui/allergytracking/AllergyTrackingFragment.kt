/*
 * Hosts the Compose allergy tracking screen in a fragment and decides where navigation goes when
 * tracking finishes or the user edits allergens. onViewCreated passes an optional date from the
 * arguments to the view model. It also tells the view model whether the host activity is a
 * MeasurementActivity and collects its isFinished flow while the view is at least STARTED. On
 * finish, the fragment either hands a fragment result back to the previous screen or, inside the
 * measurement flow, moves on to a step taken from the activity-scoped MeasuringViewModel. Edit
 * clicks choose a navigation action from the tracking origin.
 */
package com.welvovia.claire.ui.allergytracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.core.android.extensions.getByteOrNull
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementNavigationTarget
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingScreen
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllergyTrackingFragment : Hilt_AllergyTrackingFragment(), OnBackPressed {

    companion object {
        const val ORIGIN = "trackingOrigin"
        /**
         * This key is read as an epoch-day Long from the incoming arguments and is written back
         * under the same key in the result bundle.
         */
        const val DATE_ARG = "allergy_datetime"
        const val SET_ALLERGY_INTENSITY_RESULT_KEY = "set_allergy_intensity_result_key"
    }

    /**
     * Assigned in onViewCreated and read by handleOnEditClicked to pick the edit destination.
     */
    private lateinit var trackingOrigin: TrackingOrigin
    /**
     * Non-null only when the host is a MeasurementActivity; while it is null, handleFinished
     * returns a fragment result instead of continuing the measurement flow.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null
    private val viewModel: AllergyTrackingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    AllergyTrackingScreen(
                        viewModel = viewModel,
                        onEditClicked = { handleOnEditClicked() },
                        onCancelButtonClicked = { findNavController().navigateUp() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key is checked first because getLong returns 0 for a missing key, which would become
        // epoch day 0 (1970-01-01) instead of leaving the date unset.
        if (arguments?.containsKey(DATE_ARG) == true) {
            val epochDay = requireArguments().getLong(DATE_ARG)
            val targetDate = LocalDate.ofEpochDay(epochDay)
            viewModel.setDate(targetDate)
        }

        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            // Scoped to the activity, so it is the same instance that other fragments of that
            // activity get through ViewModelProvider.
            ViewModelProvider(requireActivity())[MeasuringViewModel::class.java]
        } else null

        // If the arguments or the key are missing, 0 is passed to TrackingOrigin.from.
        trackingOrigin = TrackingOrigin.from(arguments?.getInt(ORIGIN) ?: 0)
        viewModel.sendEventTrackingStarted(trackingOrigin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // handleFinished never navigates while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect { isFinished ->
                        handleFinished(isFinished)
                    }
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow())
    }

    private fun isInMeasurementFlow(): Boolean {
        return activity is MeasurementActivity
    }

    private fun handleFinished(isFinished: Boolean) {
        if (!isFinished) return
        val targets = sharedMeasuringViewModel?.completionNavigationTargets
        if (targets == null) {
            // The date goes back as an epoch day, or null when the view model holds no date.
            val result = bundleOf(DATE_ARG to viewModel.date.value?.toEpochDay())
            parentFragmentManager.setFragmentResult(SET_ALLERGY_INTENSITY_RESULT_KEY, result)
            findNavController().navigateUp()
            return
        }
        // Mood tracking wins over shaving, so targets holding both lead to mood tracking. If
        // neither is present, the completed screen is shown.
        val destination = when {
            targets.contains(MeasurementNavigationTarget.MOOD_TRACKING) ->
                R.id.action_global_moodTrackingFragment2

            targets.contains(MeasurementNavigationTarget.SHAVING_TRACKING) ->
                R.id.action_global_shavingTrackingFragment2

            else -> R.id.action_allergyTrackingFragment2_to_guidedMeasurementCompletedFragment
        }
        val args = Bundle().apply {
            putString(
                "customTitleArg",
                getString(R.string.measurement_done_including_cycle_title)
            )
            putString(
                "customBodyTextArg",
                getString(R.string.measurement_done_including_cycle_text)
            )
            // The battery state byte is forwarded only when this fragment received one.
            arguments?.getByteOrNull("batteryStateArg")?.let {
                putByte("batteryStateArg", it)
            }
        }
        findNavController().navigateSafely(destination, args)
    }

    private fun handleOnEditClicked() {
        // For any other origin, a null destination is chosen outside the measurement flow, and the
        // click does nothing.
        val destination = when (trackingOrigin) {
            TrackingOrigin.HOME ->
                R.id.action_allergyTrackingFragment_to_allergenSelectionFragment

            TrackingOrigin.MEASUREMENT ->
                R.id.action_allergyTrackingFragment2_to_allergenSelectionFragment2

            TrackingOrigin.CALENDAR ->
                R.id.action_allergyTrackingFragment3_to_allergenSelectionFragment3

            else -> {
                if (isInMeasurementFlow()) {
                    R.id.action_allergyTrackingFragment2_to_allergenSelectionFragment2
                } else {
                    null
                }
            }
        }
        destination?.let { findNavController().navigateSafely(it) }
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
