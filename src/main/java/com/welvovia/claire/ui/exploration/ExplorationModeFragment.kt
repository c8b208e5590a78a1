/*
 * Shows a live image preview with lighting-mode controls, a snapshot overlay, an introduction
 * panel and an info card, all driven by a view model. Data flows one way: the view model's
 * LiveData streams feed observers declared as fields, which write into the view binding, while
 * button clicks call back into the view model or toggle overlays locally. onCreateView must run
 * first, because it creates the handler that the light-mode observer uses to schedule the label
 * fade-out. Observers are registered against viewLifecycleOwner in onViewCreated, so they only
 * touch the binding while the view exists, and onPause tells the view model to stop exploration
 * mode.
 */
package com.welvovia.claire.ui.exploration

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.android.ui.ModalToolbar
import com.welvovia.claire.core.android.ui.setModalToolbar
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.getFullLocalDateTime
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.databinding.FragmentExplorationModeBinding
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import javax.inject.Inject

@AndroidEntryPoint
class ExplorationModeFragment : Hilt_ExplorationModeFragment() {

    /**
     * Scaled by the fragment, so the view model survives configuration changes while this fragment
     * stays alive.
     */
    private val viewModel by viewModels<ExplorationModeViewModel>()
    private val binding by viewBinding(FragmentExplorationModeBinding::bind)

    @Inject
    lateinit var userPreferences: UserPreferences

    private val fadeAnimationDuration = 400L
    /**
     * Fraction of each frame's width and height kept when cropping preview and snapshot bitmaps
     * around their centre.
     */
    private val scaleFactorLivePreview = 0.77
    /**
     * Bound to the looper of the thread running onCreateView. If that thread has no looper this
     * stays null, and the label is never scheduled to fade out.
     */
    private var lightModeFadeHandler: Handler? = null

    /**
     * Checks the fragment is still shown before touching the binding, because the runnable can
     * fire after a delay once the fragment is gone.
     */
    private val lightLabelFadeRunnable = Runnable {
        if (isVisible) {
            fadeOut(binding.lightModeLabel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val theme = userPreferences.theme
        // The inflater is cloned with a context wrapped in the user's saved theme, so the layout
        // picks up that theme instead of the activity's.
        val themedInflater = inflater.cloneInContext(theme.getContextThemeWrapper(requireActivity()))
        val view = themedInflater.inflate(R.layout.fragment_exploration_mode, container, false)

        val defaultToolBar = ModalToolbar(true, "", false, false, false)
        setModalToolbar(defaultToolBar)

        lightModeFadeHandler = Looper.myLooper()?.let { Handler(it) }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.image.observe(viewLifecycleOwner, imageObserver)
        viewModel.lightMode.observe(viewLifecycleOwner, lightModeObserver)
        viewModel.lightingButtonsAvailable.observe(viewLifecycleOwner, lightingButtonsAvailableObserver)
        viewModel.infoState.observe(viewLifecycleOwner, infoStateObserver)
        // A null value counts as false, so the introduction stays hidden until the view model says
        // otherwise.
        viewModel.shouldShowIntroduction.observe(viewLifecycleOwner) {
            binding.introductionView.isVisible = it == true
        }
        viewModel.snapShotMade.observe(viewLifecycleOwner,snapShotMade )
        viewModel.snapshot.observe(viewLifecycleOwner,showSnapShot )

        binding.whiteLightButton.setOnClickListener {
            viewModel.setLightMode(LightMode.WHITE)
        }

        binding.polarizedLightButton.setOnClickListener {
            viewModel.setLightMode(LightMode.POLARIZED)
        }

        binding.uvLightButton.setOnClickListener {
            viewModel.setLightMode(LightMode.UV)
        }

        binding.infoConfirmationButton.setOnClickListener {
            viewModel.onInfoConfirmationButtonClicked()
        }

        binding.dismissButton.setOnClickListener {
            dismissExplorationMode()
        }

        binding.snapShotDismissButton.setOnClickListener{
            binding.snapShotView.isVisible = false
        }

        binding.infoButton.setOnClickListener {
            binding.introductionView.isVisible = true
        }
        binding.dismissIntroductionButton.setOnClickListener {
            dismissIntroduction()
        }

        binding.returnButton.setOnClickListener {
            binding.snapShotView.isVisible = false
        }


        // Observers are attached before this call, so its result is shown through the
        // shouldShowIntroduction observer above.
        viewModel.shouldShowIntroduction()

    }


    override fun onPause() {
        super.onPause()
        viewModel.stopExplorationMode()
    }

    private fun dismissExplorationMode() {
        findNavController().navigateUp()
    }

    private val snapShotMade = Observer<Unit> {
        // The overlay is stamped with the current time on this device rather than any time carried
        // by the snapshot itself.
        binding.snapshotDateTextView.text = OffsetDateTime.now().getFullLocalDateTime()
        binding.snapShotView.isVisible = true

        analytics.trackEvent(AnalyticsEvent.ScreenViewRaw("ExplorationSnapShot"))

    }

    // Crops the centre of the frame to the live preview scale
    private val imageObserver = Observer<Bitmap> {image->
        val width = (image.width * scaleFactorLivePreview).toInt()
        val height = (image.height * scaleFactorLivePreview).toInt()

        // The crop is centred: for a 1000x800 frame the kept size is 770x616. The x offset is
        // (1000-770)/2=115 and the y offset is (800-616)/2=92. Here marginTop holds the horizontal
        // offset and marginLeft the vertical one, matching the x and y order of createBitmap.
        val marginTop = (image.width - width) / 2
        val marginLeft = (image.height - height) / 2

        val croppedImage = Bitmap.createBitmap( image, marginTop, marginLeft,width, height)
        binding.liveView.setImageBitmap(croppedImage)
    }


    /**
     * Uses the same centred crop as imageObserver so a snapshot frames the same region as the live
     * preview.
     */
    private val showSnapShot = Observer<Bitmap> { image->
        val width = (image.width * scaleFactorLivePreview).toInt()
        val height = (image.height * scaleFactorLivePreview).toInt()

        val marginTop = (image.width - width) / 2
        val marginLeft = (image.height - height) / 2

        val croppedImage = Bitmap.createBitmap(image, marginTop, marginLeft,width, height)
        binding.snapShotImageView.setImageBitmap(croppedImage)

    }


    private val lightModeObserver = Observer<LightMode> { lightMode ->
        lightModeFadeHandler?.removeCallbacks(lightLabelFadeRunnable)

        binding.whiteLightButton.setImageResource(if (lightMode == LightMode.WHITE) R.drawable.ic_light_mode_1_on else R.drawable.ic_light_mode_1_off)
        binding.polarizedLightButton.setImageResource(if (lightMode == LightMode.POLARIZED) R.drawable.ic_light_mode_2_on else R.drawable.ic_light_mode_2_off)
        binding.uvLightButton.setImageResource(if (lightMode == LightMode.UV) R.drawable.ic_light_mode_3_on else R.drawable.ic_light_mode_3_off)

        with(binding.lightModeLabel) {
            // Any mode other than the three buttons clears the label text, though it still fades
            // in.
            text = when (lightMode) {
                LightMode.WHITE -> getString(R.string.lightingmode_white)
                LightMode.POLARIZED -> getString(R.string.lightingmode_polarized)
                LightMode.UV -> getString(R.string.lightingmode_uv)
                else -> null
            }
            fadeIn(this)
            // The delay is the fade-in time plus 2000 ms. With a 400 ms fade the label is fully
            // visible for 2000 ms, then fades out over another 400 ms.
            lightModeFadeHandler?.postDelayed(lightLabelFadeRunnable, 2000 + fadeAnimationDuration)
        }
    }

    private val lightingButtonsAvailableObserver = Observer<Boolean> {
        // The buttons and the progress bar are always opposite. isInvisible keeps their layout
        // space, so nothing shifts when they swap.
        binding.lightingButtonsContainer.isInvisible = !it
        binding.lightingProgressBar.isInvisible = it
    }

    private fun dismissIntroduction() {
        binding.introductionView.isVisible = false
    }

    /**
     * Only HIGH_ENGINE-free states hide the card: just HIGH_ENERGY fills and shows it, and every
     * other state, null included, hides it.
     */
    private val infoStateObserver = Observer<ExplorationModeViewModel.InfoState> { infoState ->
        when (infoState) {
            ExplorationModeViewModel.InfoState.HIGH_ENERGY -> {
                with(binding) {
                    cardViewTitle.setText(R.string.explorationmode_energy_title)
                    cardViewBody.setText(R.string.explorationmode_energy_message)
                    cardViewImage.setImageResource(R.drawable.ic_device_exploration_high_energy)
                    infoCardView.isVisible = true
                }
            }
            else -> {
                binding.infoCardView.isVisible = false
            }
        }

    }

    private fun fadeIn(view: View) {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = fadeAnimationDuration
        // fillAfter keeps the end alpha after the animation, so the label stays fully visible
        // rather than snapping back. fadeOut relies on the same flag to keep it hidden.
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
    }

    private fun fadeOut(view: View) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = fadeAnimationDuration
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
    }

    companion object {
        fun newInstance(): ExplorationModeFragment {
            // Builds a fragment with no arguments; everything it shows comes from the view model
            // and injected preferences.
            return ExplorationModeFragment()
        }
    }
}
