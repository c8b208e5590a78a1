/*
 * Shows a celebration screen for newly earned achievements and then moves on by itself.
 * onViewCreated registers the observers and a MotionLayout transition listener, then asks the view
 * model to check achievements. When the count arrives, the labels switch between singular and
 * plural and the transition runs to its end. Partway through, a counter animates between the two
 * counterValues. On completion the view model emits a Pair that decides, after a fixed delay,
 * whether to navigate to the achievements list or to one achievement's info screen.
 */
package com.welvovia.claire.ui.achievements

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentAchievementNewBinding
import com.welvovia.claire.feature.achievements.AchievementNewViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AchievementNewFragment :
    Hilt_AchievementNewFragment(R.layout.fragment_achievement_new), OnBackPressed {

    private val viewModel: AchievementNewViewModel by viewModels()
    private val binding: FragmentAchievementNewBinding by viewBinding(FragmentAchievementNewBinding::bind)

    /**
     * The counter animation length, 2.5 seconds.
     */
    private val counterAnimationDurationMillis = 2500L
    /**
     * How long the finished screen stays visible before navigating away.
     */
    private val delayAfterAnimationMillis = 5_000L
    /**
     * onTransitionChange reports progress many times, so this flag makes sure the counter
     * animation starts only once per fragment instance.
     */
    private var hasStartedCounter = false

    private var delayAfterAnimationHandler: Handler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Handler is bound to the looper of the thread running onViewCreated. If there is no
        // looper it stays null, and the delayed navigation is silently skipped.
        delayAfterAnimationHandler = Looper.myLooper()?.let { Handler(it) }
        bindObservables()
        binding.motionLayoutAchievement.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // nothing to do
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // With a 0.4 threshold, the counter starts as soon as the transition reaches 40%
                // of its progress, for example at 0.41, and not again afterwards.
                if (progress >= 0.4 && !hasStartedCounter) {
                    hasStartedCounter = true
                    startCounterAnimation()
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                viewModel.onTransitionCompleted()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                // nothing to do
            }
        })
        // This runs after the observers and the listener are registered, so the count observer
        // never starts a transition that has no listener attached.
        viewModel.checkAchievements()
    }

    private fun bindObservables() {
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)
        viewModel.numberOfNewAchievements.observe(viewLifecycleOwner, numberOfNewAchievementsObserver)
        viewModel.onTransitionCompleted.observe(viewLifecycleOwner, onTransitionCompletedObserver)
    }

    private fun startCounterAnimation() {
        // If counterValues is null, nothing is shown. For a pair such as (3, 5), the text starts
        // at 3 and counts up to 5 over 2.5 seconds.
        viewModel.counterValues?.let { values ->
            binding.achievementCounter.text = values.first.toString()
            binding.achievementCounter.alpha = 1f
            ValueAnimator.ofInt(values.first, values.second).apply {
                duration = counterAnimationDurationMillis
                addUpdateListener { animation -> binding.achievementCounter.text = animation.animatedValue.toString() }
                start()
            }
        }
    }

    private val errorStateObserver = Observer<Throwable> {
        Snackbar.make(
            requireActivity().getContentView(),
            getString(R.string.general_service_not_available),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private val numberOfNewAchievementsObserver = Observer<Int> { numberOfNewAchievements ->
        if (numberOfNewAchievements > 1) {
            binding.achievementNewReward.text = resources.getString(R.string.achievement_new_rewards)
            binding.achievementNewFeature.text = resources.getString(R.string.achievement_new_features)
        } else {
            binding.achievementNewReward.text = resources.getString(R.string.achievement_new_reward)
            binding.achievementNewFeature.text = resources.getString(R.string.achievement_new_feature)
        }
        // The transition starts only after the texts are set, so it animates the final wording.
        binding.motionLayoutAchievement.transitionToEnd()
    }

    private val onTransitionCompletedObserver = Observer<Pair<Boolean, String>> { (multipleAchievements, id) ->
        delayAfterAnimationHandler?.postDelayed( {
            if (multipleAchievements) {
                findNavController().navigateSafely(R.id.action_newAchievementFragment_to_achievements)
            } else {
                findNavController().navigateSafely(
                    R.id.action_newAchievementFragment_to_achievementInfoFragment,
                    bundleOf("achievementId" to id)
                )
            }
        }, delayAfterAnimationMillis )
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, so a delayed navigation cannot fire after
        // the view is gone.
        delayAfterAnimationHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, so this screen reports the back press as handled.
        return true
    }
}
