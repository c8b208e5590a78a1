/*
 * Hosts the Compose dermatitis tracking screen in a fragment and navigates onward once the view
 * model reports the entry as finished. The arguments can supply an epoch-day date and a tracking
 * origin, and both are read before the finished flow is collected. If the host activity is the
 * measurement activity, an activity-scoped measuring view model picks the next destination.
 * Otherwise the chosen date goes back to the caller as a fragment result and the fragment pops
 * itself.
 */
package com.welvovia.claire.ui.dermatitistracking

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
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingScreen
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DermatitisTrackingFragment : Hilt_DermatitisTrackingFragment(), OnBackPressed {
    val viewModel: DermatitisTrackingViewModel by viewModels()
    /**
     * This is recomputed from the current activity on every read, so it only gives a meaningful
     * answer while the fragment is attached.
     */
    private val isInMeasurementFlow get() = activity is MeasurementActivity
    /**
     * This stays null outside the measurement flow, and handleFinished uses that null to choose
     * the result-and-pop path.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                // The trailing lambda only navigates up and sends no fragment result.
                DermatitisTrackingScreen(viewModel = viewModel) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set date from navigation argument
        if (arguments?.containsKey(DATE_ARG) == true) {
            // The argument holds a day count since the epoch, so 0 becomes 1970-01-01.
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }

        // It is scoped to the activity, so it is the instance shared with the activity's other
        // fragments rather than a new one.
        sharedMeasuringViewModel =
            if (isInMeasurementFlow) ViewModelProvider(requireActivity())[MeasuringViewModel::class.java] else null

        // A missing origin argument becomes 0 before it is mapped.
        val trackingOrigin = TrackingOrigin.from(arguments?.getInt(ORIGIN, 0) ?: 0)
        viewModel.sendEventTrackingStarted(trackingOrigin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // navigation only runs while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect(::handleFinished)
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow)
    }

    private fun handleFinished(isFinished: Boolean) {
        // False emissions are ignored, and only a true value leads to navigation.
        if (!isFinished) return

        val navigationTargets = sharedMeasuringViewModel?.completionNavigationTargets
        if (navigationTargets == null) {
            // Outside the measurement flow: hand the date back to the caller
            val date = viewModel.date.value
            parentFragmentManager.setFragmentResult(
                ADD_DERMATITIS_RESULT_KEY,
                bundleOf(DATE_ARG to date?.toEpochDay()),
            )
            findNavController().navigateUp()
        } else {
            val destination =
                if (navigationTargets.contains(MeasurementNavigationTarget.SHAVING_TRACKING)) {
                    R.id.action_global_shavingTrackingFragment2
                } else R.id.action_dermatitisTrackingFragment2_to_guidedMeasurementCompletedFragment

            val args = Bundle().apply {
                putString(
                    "customTitleArg",
                    getString(R.string.measurement_done_including_cycle_title),
                )
                putString(
                    "customBodyTextArg",
                    getString(R.string.measurement_done_including_cycle_text),
                )
                // The battery state is passed on only when the incoming arguments contain it.
                arguments?.getByteOrNull("batteryStateArg")?.let {
                    putByte("batteryStateArg", it)
                }
            }

            findNavController().navigateSafely(destination, args)
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * The same key serves as the incoming date argument and as the outgoing result entry.
         */
        const val DATE_ARG = "dermatitis_datetime"
        const val ADD_DERMATITIS_RESULT_KEY = "add_dermatitis_result_key"
        const val ORIGIN = "trackingOrigin"
    }
}
