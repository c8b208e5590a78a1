/*
 * Hosts the Daysy tracking Compose screen and decides where to go once the view model reports it
 * is finished. When the view is created, it reads an optional epoch-day date and an origin code
 * from the arguments and passes both to the view model. Only when the host is MeasurementActivity
 * does it also bind the activity-scoped MeasuringViewModel. A collector on isFinished, active
 * while the view is started, calls handleFinished. That method either hands the chosen date back
 * through a fragment result and navigates up, or moves on to the next step of the measurement
 * flow.
 */
package com.welvovia.claire.ui.daysytracking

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
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingScreen
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DaysyTrackingFragment: Hilt_DaysyTrackingFragment() {

    private val viewModel by viewModels<DaysyTrackingViewModel>()

    /**
     * Stays null outside the measurement flow, and handleFinished takes that null as the signal to
     * use the standalone return path.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    companion object {
        /**
         * The result key is the one callers listen on, and the other two constants name the
         * entries read from this fragment's arguments.
         */
        const val SET_FERTILITY_RESULT_KEY = "set_fertility_result_key"
        const val DATE_ARG = "daysy_datetime"
        const val ORIGIN = "trackingOrigin"
    }

    private fun isInMeasurementFlow(): Boolean = activity is MeasurementActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    DaysyTrackingScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check is needed because getLong returns 0 for a missing key, and ofEpochDay(0) would
        // set 1970-01-01 instead of leaving the view model's date untouched.
        if(arguments?.containsKey(DATE_ARG) == true) {
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }

        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            ViewModelProvider(requireActivity())[MeasuringViewModel::class.java]
        } else {
            null
        }
        // A missing bundle and a missing key both end up as 0 before TrackingOrigin.from maps the
        // code.
        val trackingOrigin = TrackingOrigin.from(arguments?.getInt(ORIGIN) ?: 0)
        viewModel.sendEventTrackingStarted(trackingOrigin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // navigation only runs while the view is started.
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

    private fun handleFinished(isFinished: Boolean) {
        // A false emission is ignored, so only a true value navigates.
        if (!isFinished) return

        val targets = sharedMeasuringViewModel?.completionNavigationTargets

        if (targets == null) {
            val date = viewModel.date.value
            // The date may be null, in which case the result bundle carries null under DATE_ARG.
            val result = bundleOf(DATE_ARG to date?.toEpochDay())
            parentFragmentManager.setFragmentResult(SET_FERTILITY_RESULT_KEY, result)
            findNavController().navigateUp()
        } else {
            // The checks run in a fixed order and the first match wins. For example, targets
            // holding both SLEEP_TRACKING and MOOD_TRACKING lead to sleep tracking, and targets
            // with none of the six lead to the completion screen.
            val action = when {
                targets.contains(MeasurementNavigationTarget.NUTRITION_TRACKING) ->
                    R.id.action_global_nutritionFragment2
                targets.contains(MeasurementNavigationTarget.SLEEP_TRACKING) ->
                    R.id.action_global_sleepTrackingFragment3
                targets.contains(MeasurementNavigationTarget.ALLERGY_TRACKING) ->
                    R.id.action_global_allergyTrackingFragment2
                targets.contains(MeasurementNavigationTarget.MOOD_TRACKING) ->
                    R.id.action_global_moodTrackingFragment2
                targets.contains(MeasurementNavigationTarget.DERMATITIS_TRACKING) ->
                    R.id.action_global_dermatitisTrackingFragment2
                targets.contains(MeasurementNavigationTarget.SHAVING_TRACKING) ->
                    R.id.action_global_shavingTrackingFragment2
                else -> R.id.action_daysyTrackingFragment2_to_guidedMeasurementCompletedFragment
            }
            // Whichever destination was chosen receives the same custom title and body, and the
            // battery state is forwarded only if this fragment was given one.
            val args = Bundle().apply {
                putString("customTitleArg", getString(R.string.measurement_done_including_cycle_title))
                putString("customBodyTextArg", getString(R.string.measurement_done_including_cycle_text))
                arguments?.getByteOrNull("batteryStateArg")?.let {
                    putByte("batteryStateArg", it)
                }
            }
            findNavController().navigateSafely(action, args)
        }
    }
}
