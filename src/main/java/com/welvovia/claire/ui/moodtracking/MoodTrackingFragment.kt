/*
 * Hosts the Compose mood-tracking screen in a fragment and decides where to go once the view model
 * reports the entry finished. When the view is created, it passes an optional date argument and
 * the tracking origin to MoodTrackingViewModel. Only when hosted by MeasurementActivity does it
 * also take the activity-scoped MeasuringViewModel. It then collects isFinished while the view is
 * at least STARTED. A true value either returns a fragment result carrying the date and navigates
 * up, or, inside the measurement flow, moves on to shaving tracking or the completion screen.
 */
package com.welvovia.claire.ui.moodtracking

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
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementNavigationTarget
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.tracking.mood.MoodTrackingScreen
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoodTrackingFragment : Hilt_MoodTrackingFragment(), OnBackPressed {

    /**
     * Stays null outside the measurement flow, and handleFinished treats that null as the signal
     * to take the standalone path.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    internal val viewModel by viewModels<MoodTrackingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    MoodTrackingScreen(viewModel) { findNavController().navigateUp() }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The date arrives as an epoch day (a day count from 1970-01-01) and is only applied when
        // the key is present, so the view model otherwise keeps its own default.
        if (arguments?.containsKey(DATE_ARG) == true) {
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }
        // Using the activity as the owner gives this fragment the same MeasuringViewModel instance
        // that the other screens of the measurement activity use.
        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            ViewModelProvider(requireActivity())[MeasuringViewModel::class.java]
        } else {
            null
        }
        // A missing origin argument falls back to 0 before conversion to TrackingOrigin.
        val trackingOrigin = TrackingOrigin.from(arguments?.getInt(ORIGIN, 0) ?: 0)
        viewModel.sendEventTrackingStarted(trackingOrigin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so a true value still held by
            // isFinished triggers handleFinished again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect { handleFinished(it) }
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow())
    }

    internal fun handleFinished(isFinished: Boolean) {
        if (!isFinished) {
            return
        }

        val pendingTargets = sharedMeasuringViewModel?.completionNavigationTargets
        if (pendingTargets == null) {
            // The date may be null, in which case the bundle carries null under DATE_ARG;
            // listeners on parentFragmentManager receive it under SET_MOOD_QUALITY_RESULT_KEY.
            val bundle = bundleOf(DATE_ARG to viewModel.date.value?.toEpochDay())
            parentFragmentManager.setFragmentResult(SET_MOOD_QUALITY_RESULT_KEY, bundle)
            findNavController().navigateUp()
        } else {
            // Shaving tracking takes precedence whenever it is among the pending targets;
            // otherwise the flow ends on the guided completion screen.
            val destinationId = if (pendingTargets.contains(MeasurementNavigationTarget.SHAVING_TRACKING)) {
                R.id.action_global_shavingTrackingFragment2
            } else {
                R.id.action_moodTrackingFragment2_to_guidedMeasurementCompletedFragment
            }
            val bundle = Bundle().apply {
                putString(
                    "customTitleArg",
                    getString(R.string.measurement_done_including_cycle_title)
                )
                putString(
                    "customBodyTextArg",
                    getString(R.string.measurement_done_including_cycle_text)
                )
                // The battery state is forwarded only when it was supplied, so the next screen
                // sees no key at all rather than a default value.
                val batteryState = arguments?.getByteOrNull("batteryStateArg")
                if (batteryState != null) {
                    putByte("batteryStateArg", batteryState)
                }
            }
            findNavController().navigateSafely(destinationId, bundle)
        }
    }

    private fun isInMeasurementFlow(): Boolean =
        activity is MeasurementActivity

    // Consumes the back press so the user cannot leave this screen via back.
    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * These keys are shared with the callers that build the arguments and with the result
         * listeners, so renaming one breaks both sides.
         */
        const val DATE_ARG = "mood_datetime"
        const val ORIGIN = "trackingOrigin"
        const val SET_MOOD_QUALITY_RESULT_KEY = "set_mood_quality_result_key"
    }
}
