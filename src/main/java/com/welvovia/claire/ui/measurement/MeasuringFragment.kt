/*
 * Drives a measuring screen from a view model shared with the activity, through LiveData observers
 * registered in bindObservables. Incoming bitmaps are center-cropped into the live view, and
 * measuring states switch between a spinning indicator with pulsing text and a finish sequence.
 * Step info fills the title, tip and image, and starts a measurement when it reaches the first
 * index of an area. When the finish sequence ends, the view model is asked for the next step, and
 * its area-finished and completed signals lead to navigation.
 */
package com.welvovia.claire.ui.measurement

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.databinding.FragmentMeasuringBinding
import com.welvovia.claire.feature.measurement.MeasurementNavigationTarget
import com.welvovia.claire.feature.measurement.MeasuringState
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.Progress
import com.welvovia.claire.feature.measurement.StepInfo
import com.welvovia.claire.utilities.extensions.unknownResourceText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MeasuringFragment : Hilt_MeasuringFragment(R.layout.fragment_measuring) {

    /**
     * Scoped to the activity, so each new instance of this fragment created by self-navigation
     * sees the same measuring state.
     */
    private val viewModel: MeasuringViewModel by activityViewModels()
    private val binding: FragmentMeasuringBinding by viewBinding(FragmentMeasuringBinding::bind)

    /**
     * Created in onViewCreated before bindObservables runs, so that observers which pause or start
     * it never touch it uninitialized.
     */
    private lateinit var fadeInOutAnimator: Animator
    //flag to prevent that the observer about the image sets an image while the finish animation in in progress.
    // This can happen before the measurement state gets IDLE
    private var finishAreaAnimationInProgress: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button is hidden, and dismiss is routed through the activity's back dispatcher
        // so that any registered back callbacks handle it.
        binding.toolbarMeasuring.fragmentToolbarBackButton.isVisible = false
        binding.toolbarMeasuring.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


        // Pulses the scanning text's alpha between 0 and 1, reversing on each repeat and running
        // until paused.
        fadeInOutAnimator = ObjectAnimator.ofFloat(binding.scanningTextView, View.ALPHA, 0f, 1f).apply {
            duration = fadeInOutDuration
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        // Must come after the animator is built, because state observers may fire immediately with
        // a current value.
        bindObservables()
    }

    private fun bindObservables() {
        viewModel.image.observe(viewLifecycleOwner, imageObserver)
        viewModel.measuringState.observe(viewLifecycleOwner, measuringStateObserver)
        viewModel.currentStepInfo.observe(viewLifecycleOwner, stepInfoObserver)
        viewModel.progress.observe(viewLifecycleOwner, progressObserver)
        viewModel.finishedCurrentArea.observe(viewLifecycleOwner, navigateToNextAreaObserver)
        viewModel.hasCompletedMeasurement.observe(viewLifecycleOwner, hasCompletedMeasurementObserver)
    }

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Fraction of width and height kept by the center crop of each preview frame.
     */
    private val scaleFactorLivePreview = 0.77
    private val imageObserver = Observer<Bitmap> { image ->
        if (finishAreaAnimationInProgress) return@Observer

        // For example, a 1000x800 frame gives a 770x616 crop at offsets 115 and 92.
        val width = (image.width * scaleFactorLivePreview).toInt()
        val height = (image.height * scaleFactorLivePreview).toInt()
        val croppedImage = Bitmap.createBitmap(
            image,
            (image.width - width) / 2,
            (image.height - height) / 2,
            width,
            height
        )

        binding.liveView.setImageBitmap(croppedImage)
    }

    /**
     * STOPPED starts the finish sequence and IDLE undoes it. Any other state is ignored.
     */
    private val measuringStateObserver = Observer<MeasuringState> { measuringState ->
        when (measuringState) {
            MeasuringState.MEASURING -> measurementAnimation()
            MeasuringState.STOPPED -> invokeFinishAnimation()
            MeasuringState.IDLE -> cancelFinishAnimation()
            else -> { /* do nothing */ }
        }
    }

    /**
     * A null progress, or either null field, falls back to 1, so null shows "1/1" and step 2 of 5
     * shows "2/5".
     */
    private val progressObserver = Observer<Progress?> { progress ->
        val text = String.format("%d/%d", progress?.currentStep ?: 1, progress?.totalSteps ?: 1)
        binding.toolbarMeasuring.fragmentToolbarTitle.text = text
    }

    /**
     * Null step info is ignored and leaves the previous texts in place.
     */
    private val stepInfoObserver = Observer<StepInfo?> { stepInfo ->
        stepInfo?.let {
            try {
                // The chosen definition also depends on whether the user takes part in the study.
                val definition: StudyStepDefinitions.StepDefinition = StudyStepDefinitions.definition(
                    stepInfo,
                    userPreferences.isParticipatingInStudy
                )
                // A null resource id blanks the text, but a null image id leaves the previous
                // image showing.
                binding.titleTextView.text = definition.titleResourceId?.let { resources.getString(it) } ?: ""
                binding.measuringInfoText.text = definition.tipResourceId?.let { resources.getString(it) } ?: ""
                definition.imageResourceId?.let { binding.measuringInfoImage.setImageResource( it) }

                binding.titleTextView.visibility = View.VISIBLE
                binding.completeTextView.visibility = View.INVISIBLE
                // Only index 0 starts a measurement. Later indices and a null index start nothing
                // here.
                stepInfo.measurementIndex?.let { measurementIndex ->
                    if (measurementIndex == 0) {
                        // first measurement with this area
                        viewModel.startMeasurement(requireActivity())
                    }
                }
            } catch (e: Exception) {
                // Any exception in the block, including failed resource lookups, replaces the
                // title, tip and image with fallbacks.
                binding.titleTextView.text = unknownResourceText
                binding.measuringInfoText.text = unknownResourceText
                binding.measuringInfoImage.setImageResource(R.drawable.ic_11)
            }
        }
    }

    /**
     * Clears the spinner animation, pauses the pulse and lets preview frames through again.
     */
    private fun cancelFinishAnimation() {
        binding.measuringSpinner.clearAnimation()
        fadeInOutAnimator.pause()
        finishAreaAnimationInProgress = false
    }

    /**
     * Shows the full spinner and blocks preview frames. After 800 ms it fades the spinner out, and
     * its end calls onFinishAnimationEnded.
     */
    private fun invokeFinishAnimation() {
        binding.measuringSpinner.setImageResource(R.drawable.measurement_activity_spinner_full)

        //prevent that the image will be replaced while the animation is still running
        finishAreaAnimationInProgress = true
        lifecycleScope.launch {
            // wait a few ms so the user can see we are completed
            delay(800)

            val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    onFinishAnimationEnded()
                }

            })
            binding.measuringSpinner.startAnimation(animation)
            fadeInOutAnimator.pause()
        }
    }

    /**
     * Shows the success icon in the live view and swaps the title for the complete text. It then
     * asks the view model for the next step after a 1 s pause.
     */
    internal fun onFinishAnimationEnded() {
        binding.measuringSpinner.visibility = View.GONE
        binding.scanningTextView.visibility = View.GONE
        binding.liveView.setImageResource(R.drawable.ic_measuring_succeeded)
        binding.titleTextView.visibility = View.INVISIBLE
        binding.completeTextView.visibility = View.VISIBLE

        lifecycleScope.launch {
            // wait a few ms so the user can see we are completed
            delay(1000)
            viewModel.determineNextMeasurementStep()
        }
    }

    /**
     * When instructions are required, navigation goes to the info screen. Otherwise it navigates
     * to this same fragment, so the next area starts with a fresh view.
     */
    private val navigateToNextAreaObserver = Observer<MeasurementFlow> { measurementFlow ->
        val navDirections =
            if (measurementFlow.requiresMeasurementInstructions()) {
                MeasuringFragmentDirections.measuringInfoFragment()
            } else {
                MeasuringFragmentDirections.actionMeasuringFragmentSelf()
            }

        findNavController().navigateSafely(navDirections)
    }

    /**
     * A false value does nothing. A true value sets RESULT_OK on the activity before navigating.
     */
    private val hasCompletedMeasurementObserver = Observer<Boolean> { hasCompletedMeasurement ->
        if (hasCompletedMeasurement) {
            activity?.setResult(Activity.RESULT_OK)
            val navigationTargets = viewModel.completionNavigationTargets
            // Targets are checked in a fixed priority order and the first match wins. For example,
            // a set holding both CYCLE_TRACKING and MOOD_TRACKING leads to the flow intensity
            // screen. With no match, navigation goes to the completed screen.
            val destination = when {
                navigationTargets.contains(MeasurementNavigationTarget.PRODUCT_USAGE_TRACKING) -> R.id.action_global_productUsageFragment3
                navigationTargets.contains(MeasurementNavigationTarget.CYCLE_TRACKING) -> R.id.action_global_flowIntensityFragment2
                navigationTargets.contains(MeasurementNavigationTarget.DAYSY_TRACKING) -> R.id.action_global_daysyTrackingFragment2
                navigationTargets.contains(MeasurementNavigationTarget.NUTRITION_TRACKING) -> R.id.action_global_nutritionFragment2
                navigationTargets.contains(MeasurementNavigationTarget.SLEEP_TRACKING) -> R.id.action_global_sleepTrackingFragment3
                navigationTargets.contains(MeasurementNavigationTarget.ALLERGY_TRACKING) -> R.id.action_global_allergyTrackingFragment2
                navigationTargets.contains(MeasurementNavigationTarget.MOOD_TRACKING) -> R.id.action_global_moodTrackingFragment2
                navigationTargets.contains(MeasurementNavigationTarget.DERMATITIS_TRACKING) -> R.id.action_global_dermatitisTrackingFragment2
                navigationTargets.contains(MeasurementNavigationTarget.SHAVING_TRACKING) -> R.id.action_global_shavingTrackingFragment2
                else -> R.id.action_measuringFragment_to_guidedMeasurementCompletedFragment
            }

            val bundle = Bundle()
            // The battery status code is added under "batteryStateArg" only when a battery level
            // exists. Otherwise the bundle stays empty.
            viewModel.batteryLevel?.let {
                bundle.putByte("batteryStateArg", it.statusCode)
            }
            findNavController().navigateSafely(destination, bundle)
        }
    }

    /**
     * Length of one fade direction, so a full in-and-out pulse of the scanning text takes 2000 ms.
     */
    private val fadeInOutDuration = 1000L
    /**
     * Resets any finish state first, so preview frames flow again, then shows the rotating spinner
     * and restarts the pulse.
     */
    private fun measurementAnimation() {
        cancelFinishAnimation()

        binding.measuringSpinner.visibility = View.VISIBLE
        binding.measuringSpinner.setImageResource(R.drawable.measurement_activity_spinner)

        val animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_indefinitely)
        binding.measuringSpinner.startAnimation(animation)

        binding.scanningTextView.visibility = View.VISIBLE
        fadeInOutAnimator.start()
    }
}
