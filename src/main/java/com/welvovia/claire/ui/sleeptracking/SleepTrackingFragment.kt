/*
 * Hosts the Compose sleep-tracking screen in a fragment and sends the user onward once the view
 * model reports that tracking is finished. The arguments supply an optional date, stored as an
 * epoch day, and an origin code. Both are passed to SleepTrackingViewModel before its finished
 * flow is collected. When the host activity is MeasurementActivity, the activity-scoped
 * MeasuringViewModel chooses the next destination. Otherwise the fragment publishes fragment
 * results carrying the date and navigates up.
 */
package com.welvovia.claire.ui.sleeptracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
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
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SleepTrackingFragment : Hilt_SleepTrackingFragment() {

    /**
     * Stays null outside the measurement flow. handleFinished treats null here, or null targets,
     * as the standalone case.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    internal val viewModel: SleepTrackingViewModel by viewModels()

    private fun isInMeasurementFlow(): Boolean = activity is MeasurementActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SleepTrackingScreen(
                    viewModel = viewModel,
                    onCancelButtonClicked = { findNavController().navigateUp() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey(DATE_ARG) == true) {
            // The Long is an epoch day, matching the toEpochDay value sent back in handleFinished.
            // The date is set only when the key is present, so otherwise the view model keeps its
            // own date.
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }
        // MeasurementActivity-Flow: alternative Navigation stammt aus dem shared MeasuringViewModel
        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            // Uses an activity-scoped provider, so this fragment shares the same
            // MeasuringViewModel instance as the activity.
            ViewModelProvider(requireActivity()).get(MeasuringViewModel::class.java)
        } else {
            null
        }
        // A missing origin argument falls back to 0 before TrackingOrigin.from converts it.
        val origin = TrackingOrigin.from(arguments?.getInt(ORIGIN, 0) ?: 0)
        viewModel.sendEventTrackingStarted(origin)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state. handleFinished can therefore receive the latest value again. False
            // values return at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect { handleFinished(it) }
                }
            }
        }
        viewModel.setIsInMeasurementFlow(isInMeasurementFlow())
    }

    internal fun handleFinished(isFinished: Boolean) {
        if (!isFinished) return
        val navigationTargets = sharedMeasuringViewModel?.completionNavigationTargets
        if (navigationTargets == null) {
            // If the view model holds no date, the bundle stores null under DATE_ARG. The same
            // bundle goes to both result keys, so sleep and sleep-quality listeners each receive
            // it.
            val bundle = bundleOf(DATE_ARG to viewModel.date.value?.toEpochDay())
            parentFragmentManager.setFragmentResult(SET_SLEEP_RESULT_KEY, bundle)
            parentFragmentManager.setFragmentResult(SET_SLEEP_QUALITY_RESULT_KEY, bundle)
            findNavController().navigateUp()
            return
        }
        // Completion-Navigation: nächstes Tracking im Flow > Guided-Measurement-Completed
        val targetAction = when {
            navigationTargets.contains(MeasurementNavigationTarget.DERMATITIS_TRACKING) ->
                R.id.action_global_dermatitisTrackingFragment2
            navigationTargets.contains(MeasurementNavigationTarget.SHAVING_TRACKING) ->
                R.id.action_global_shavingTrackingFragment2
            else -> R.id.action_sleepTrackingFragment3_to_guidedMeasurementCompletedFragment
        }
        val args = Bundle().apply {
            putString("customTitleArg", getString(R.string.measurement_done_including_cycle_title))
            putString("customBodyTextArg", getString(R.string.measurement_done_including_cycle_text))
            // The battery state is forwarded only when this fragment's own arguments carry it as a
            // byte. Otherwise the key is omitted.
            arguments?.getByteOrNull("batteryStateArg")?.let { putByte("batteryStateArg", it) }
        }
        findNavController().navigateSafely(targetAction, args)
    }

    /**
     * Holds the argument and fragment-result keys shared with callers that navigate here or listen
     * for results.
     */
    companion object {
        const val ORIGIN = "trackingOrigin"
        const val DATE_ARG = "sleep_datetime"
        const val SET_SLEEP_RESULT_KEY = "set_sleep_result_key"
        const val SET_SLEEP_QUALITY_RESULT_KEY = "set_sleep_quality_result_key"
    }
}
