/*
 * Hosts the nutrition tracking Compose screen and decides where to go once its view model reports
 * it is finished. onViewCreated seeds the view model from the arguments: an optional date, a
 * prefill flag and a tracking origin. It then collects the finished flow while the view is
 * started. Inside MeasurementActivity, the activity-scoped MeasuringViewModel supplies completion
 * targets that pick the next tracking step. Otherwise a fragment result carrying the date is
 * posted and the screen navigates up.
 */
package com.welvovia.claire.ui.nutrition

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
import com.welvovia.claire.feature.tracking.nutrition.NutritionScreen
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NutritionFragment : Hilt_NutritionFragment() {
    internal val viewModel: NutritionViewModel by viewModels()
    /**
     * Set only when hosted by MeasurementActivity; handleFinished treats null as standalone use.
     */
    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { SkinlyTheme { NutritionScreen(viewModel) { findNavController().navigateUp() } } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a date argument the view model keeps its own date; a stored epoch day such as 0
        // becomes 1970-01-01.
        if (arguments?.containsKey(DATE_ARG) == true) {
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }
        if (arguments?.containsKey(USE_PREFILL_ARG) == true) {
            // The key is known to be present here, so the default true applies only if the stored
            // value is not a boolean.
            viewModel.setPrefill(requireArguments().getBoolean(USE_PREFILL_ARG, true))
        }

        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            // Requested from the activity's store, so the same instance is returned to every
            // fragment of MeasurementActivity that asks for it.
            ViewModelProvider(requireActivity()).get(MeasuringViewModel::class.java)
        } else {
            null
        }

        // Missing arguments or a missing key both fall back to 0 before mapping.
        val origin = TrackingOrigin.from(arguments?.getInt(ORIGIN, 0) ?: 0)
        viewModel.sendEventTrackingStarted(origin)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no navigation is attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect {
                        handleFinished(it)
                    }
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow())
    }

    private fun isInMeasurementFlow() = activity is MeasurementActivity

    internal fun handleFinished(isFinished: Boolean) {
        // A false emission leaves the screen as it is.
        if (!isFinished) return

        val targets = sharedMeasuringViewModel?.completionNavigationTargets
        if (targets == null) {
            val date = viewModel.date.value
            // A null date is placed in the bundle as null under DATE_ARG.
            val bundle = bundleOf(DATE_ARG to date?.toEpochDay())
            parentFragmentManager.setFragmentResult(ADD_NUTRITION_RESULT_KEY, bundle)
            findNavController().navigateUp()
            return
        }

        // The first matching target wins, in the order allergy, mood, shaving; targets holding
        // both MOOD_TRACKING and SHAVING_TRACKING lead to mood tracking. None of these leads to
        // the completion screen.
        val actionId = when {
            targets.contains(MeasurementNavigationTarget.ALLERGY_TRACKING) -> R.id.action_global_allergyTrackingFragment2
            targets.contains(MeasurementNavigationTarget.MOOD_TRACKING) -> R.id.action_global_moodTrackingFragment2
            targets.contains(MeasurementNavigationTarget.SHAVING_TRACKING) -> R.id.action_global_shavingTrackingFragment2
            else -> R.id.action_nutritionFragment3_to_guidedMeasurementCompletedFragment
        }

        val bundle = Bundle().apply {
            putString("customTitleArg", getString(R.string.measurement_done_including_cycle_title))
            putString("customBodyTextArg", getString(R.string.measurement_done_including_cycle_text))
            // The battery state is forwarded only when this fragment itself received one.
            arguments?.getByteOrNull("batteryStateArg")?.let {
                putByte("batteryStateArg", it)
            }
        }
        findNavController().navigateSafely(actionId, bundle)
    }

    /**
     * Keys shared with callers that build this fragment's arguments or listen for its result.
     */
    companion object {
        const val ADD_NUTRITION_RESULT_KEY = "add_nutrition_result_key"
        const val DATE_ARG = "nutrition_usage_date"
        const val USE_PREFILL_ARG = "nutrition_force_empty"
        const val ORIGIN = "trackingOrigin"
    }
}
