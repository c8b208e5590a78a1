package com.welvovia.claire.ui.shaving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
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
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingScreen
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Fragment wrapping the Compose-based shaving tracking screen for use inside the navigation graph.
 */
@AndroidEntryPoint
class ShavingTrackingFragment : Hilt_ShavingTrackingFragment() {

    /** Hilt-provided view model shared with the Compose screen. */
    private val viewModel: ShavingTrackingViewModel by viewModels()

    /**
     * Optional measuring view-model used when this fragment participates in the measurement flow;
     * `null` whenever tracking is not hosted in the measurement flow.
     */
    private var measuringViewModel: MeasuringViewModel? = null

    /** Whether the fragment is hosted inside [MeasurementActivity], i.e. during a measurement. */
    private val isInMeasurementFlow: Boolean
        get() {
            // Evaluated on every access; false while the fragment has no activity.
            return activity is MeasurementActivity
        }

    /**
     * Creates the fragment view as a [ComposeView] hosting the shaving tracking screen under the
     * Skinly theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { SkinlyTheme { ShavingTrackingScreen(viewModel) } }
        }
    }

    /**
     * Reads the optional [DATE_ARG] navigation argument to stamp the shaving entry with a specific
     * date, resolves the [measuringViewModel] if in the measurement flow, and starts observing the
     * view-model's finished state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If a date is passed as argument, set it to the view model
        if (arguments?.containsKey(DATE_ARG) == true) {
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // would silently set the date to epoch day 0.
            val date = LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG))
            viewModel.setDate(date)
        }

        measuringViewModel = if (isInMeasurementFlow) {
            // Resolved against the activity so this is the instance shared across the measurement
            // flow, not one scoped to this fragment.
            ViewModelProvider(requireActivity()).get(MeasuringViewModel::class.java)
        } else {
            null
        }

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so navigation never fires while the screen is stopped; tying it to the
            // view lifecycle ends it when the view is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isFinished.collect { isFinished -> onFinished(isFinished) }
                }
            }
        }
    }

    /**
     * Navigates to the guided measurement completed screen once tracking has finished, forwarding a
     * custom title and text plus the current battery state if available.
     */
    private fun onFinished(isFinished: Boolean) {
        // False emissions are ignored, so only a true value navigates.
        if (!isFinished) {
            return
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
            // The battery state is forwarded only if this fragment's own arguments carry it;
            // otherwise the key is left out of the new bundle.
            arguments?.getByteOrNull("batteryStateArg")?.let { putByte("batteryStateArg", it) }
        }
        findNavController().navigateSafely(
            R.id.action_shavingTrackingFragment2_to_guidedMeasurementCompletedFragment,
            args
        )
    }

    /** Constants shared with this fragment's navigation entries. */
    companion object {
        /** Bundle key for the optional shaving date passed as a [LocalDate] epoch day. */
        const val DATE_ARG = "shaving_datetime"
    }
}
