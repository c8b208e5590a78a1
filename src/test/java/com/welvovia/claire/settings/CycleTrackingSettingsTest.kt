/*
 * Opens the cycle-tracking questions in TrackingHost, moves to a later step through the fragment's
 * self-action and answers by calling the step's view model directly. It checks that continue stays
 * disabled until an answer is chosen, and that going back keeps the earlier answer. The test ends
 * once the flow has finished and popped back to the first fragment. It then reads the backend's
 * common info to confirm that tracking is enabled with the chosen cycle length.
 */
package com.welvovia.claire.settings

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import com.welvovia.claire.ui.settings.CycleTrackingSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home graph's CycleTrackingSettingsFragment, answered through the view model its screen calls. */
@RunWith(RobolectricTestRunner::class)
class CycleTrackingSettingsTest {
    private val app = ClaireApplication.getInstance()

    @Test
    fun answeringTheQuestionsEnablesCycleTrackingOnTheBackend() {
        val first = TrackingHost.open(R.id.cycleTrackingSettingsFragment, bundleOf("useHormonalContraception" to false))
        // The next question step, as the fragment's own action opens it; finishing navigates back up.
        first.findNavController().navigate(R.id.action_cycleTrackingSettingsFragment_self, bundleOf("useHormonalContraception" to false, "isFirstStep" to false))
        // Navigation does not swap the primary fragment at once, so the test waits until a new
        // instance replaces the first.
        TestUser.waitFor { first.parentFragmentManager.primaryNavigationFragment !== first }
        val fragment = first.parentFragmentManager.primaryNavigationFragment!!
        assertTrue(fragment is CycleTrackingSettingsFragment)
        val model = fragment.model<CycleTrackingSettingsViewModel>()
        // No answer has been picked yet, so continue is disabled.
        assertFalse(model.question.value!!.isContinueButtonEnabled)
        model.onSpinnerValueChanged(1) // hormone status: PERIOD
        assertTrue(model.question.value!!.isContinueButtonEnabled)
        model.onContinueButtonClicked()
        model.onSpinnerValueChanged(2) // cycle influence: NO -> straight to the cycle length
        model.onContinueButtonClicked()
        assertFalse(model.question.value!!.isContinueButtonEnabled)
        // Going back keeps the earlier answer; the step left starts blank again.
        model.onBackButtonClicked()
        assertEquals(2, model.question.value!!.singleChoiceQuestion!!.checkedItemIndex)
        model.onContinueButtonClicked()
        // After going forward again, the cycle-length step is blank and continue is disabled once
        // more.
        assertFalse(model.question.value!!.isContinueButtonEnabled)
        model.onSpinnerValueChanged(11) // 28 days
        model.onContinueButtonClicked()
        // Finishing pops back to the first fragment, so both the finished flag and the restored
        // primary fragment are awaited.
        TestUser.waitFor { model.isFinished.value && first.parentFragmentManager.primaryNavigationFragment === first }
        // Read back through the repository; each !! fails the test with a NullPointerException if
        // the info or its ovulation settings are missing.
        val settings = TestUser.await { app.userRepository.getCommonInfo() }!!.ovulationSettings!!
        assertTrue(settings.enabled)
        assertEquals(28, settings.cycleLength)
    }
}
