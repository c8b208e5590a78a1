/*
 * Hosts the Compose flow-intensity screen in a fragment and decides where to go once the view
 * model reports the entry as finished. When the view is created, it passes an optional epoch-day
 * date and a tracking origin to the view model. Only when the host activity is a
 * MeasurementActivity does it bind the activity-scoped MeasuringViewModel. It collects the
 * finished flag while the view is at least started. On completion it either hands the date back to
 * the caller as a fragment result and navigates up, or picks the next tracking destination from
 * the shared view model's targets.
 */
package com.welvovia.claire.ui.ovulation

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
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementNavigationTarget
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityScreen
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FlowIntensityFragment : Hilt_FlowIntensityFragment() {

    private val viewModel: FlowIntensityViewModel by viewModels()
    /**
     * Set in onViewCreated; null means the fragment is outside the measurement flow, which
     * handleFinished uses to choose the fragment-result path.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    /**
     * Re-evaluated on every read from the current host activity, so it only means something while
     * the fragment is attached.
     */
    private val isInMeasurementFlow: Boolean
        get() = activity is MeasurementActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                FlowIntensityScreen(viewModel) { findNavController().navigateUp() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked with containsKey because getLong returns 0 for a missing key, which would become
        // epoch day 0 instead of leaving the date unset.
        if (arguments?.containsKey(DATE_ARG) == true) {
            viewModel.setDate(
                LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG)),
            )
        }

        // Scoped to the activity so this fragment shares one instance with the other screens of
        // the measurement flow.
        sharedMeasuringViewModel = if (isInMeasurementFlow) {
            ViewModelProvider(requireActivity())[MeasuringViewModel::class.java]
        } else {
            null
        }

        // Both missing arguments and a missing origin key fall back to 0 before
        // TrackingOrigin.from maps the value.
        val origin = TrackingOrigin.from(arguments?.getInt(ORIGIN, 0) ?: 0)
        viewModel.sendEventTrackingStarted(origin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // navigation is never attempted while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect { finished ->
                        handleFinished(finished)
                    }
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow)
    }

    private fun handleFinished(finished: Boolean) {
        // Emissions of false are ignored; only true leads to navigation.
        if (!finished) return

        val destinations = sharedMeasuringViewModel?.completionNavigationTargets
        if (destinations == null) {
            // Outside the measurement flow: hand the date back to the caller and go back
            val result = bundleOf(DATE_ARG to viewModel.date.value?.toEpochDay())
            parentFragmentManager.setFragmentResult(FLOW_INTENSITY_RESULT_KEY, result)
            findNavController().navigateUp()
            return
        }

        // The order sets priority, and the first matching target wins. For example, targets
        // holding both SLEEP_TRACKING and MOOD_TRACKING lead to sleep tracking. When none of these
        // match, the guided measurement completed screen is used.
        val destination = when {
            destinations.contains(MeasurementNavigationTarget.DAYSY_TRACKING) -> R.id.action_global_daysyTrackingFragment2
            destinations.contains(MeasurementNavigationTarget.NUTRITION_TRACKING) -> R.id.action_global_nutritionFragment2
            destinations.contains(MeasurementNavigationTarget.SLEEP_TRACKING) -> R.id.action_global_sleepTrackingFragment3
            destinations.contains(MeasurementNavigationTarget.ALLERGY_TRACKING) -> R.id.action_global_allergyTrackingFragment2
            destinations.contains(MeasurementNavigationTarget.MOOD_TRACKING) -> R.id.action_global_moodTrackingFragment2
            destinations.contains(MeasurementNavigationTarget.DERMATITIS_TRACKING) -> R.id.action_global_dermatitisTrackingFragment2
            destinations.contains(MeasurementNavigationTarget.SHAVING_TRACKING) -> R.id.action_global_shavingTrackingFragment2
            else -> R.id.action_flowIntensityFragment2_to_guidedMeasurementCompletedFragment
        }

        val args = Bundle().apply {
            putString(
                "customTitleArg",
                getString(R.string.measurement_done_including_cycle_title),
            )
            putString(
                "customBodyTextArg",
                getString(R.string.measurement_done_including_cycle_text),
            )
            // Battery state is forwarded only when it is present in this fragment's own arguments.
            arguments?.getByteOrNull("batteryStateArg")?.let {
                putByte("batteryStateArg", it)
            }
        }

        findNavController().navigateSafely(destination, args)
    }

    companion object {
        const val DATE_ARG = "date"
        const val ORIGIN = "trackingOrigin"
        /**
         * Callers listen on this key through the parent fragment manager to receive the chosen
         * date.
         */
        const val FLOW_INTENSITY_RESULT_KEY = "flow_intensity_result_key"
        const val FLOW_INTENSITY_ARG = "flow_intensity"
    }
}
