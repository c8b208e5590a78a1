/*
 * Covers three screens where the user picks from loaded lists: allergens, the shaving questions
 * opened inside the measurement navigation graph, and product usage. Each test waits for its lists
 * to load, because every choice is taken from what was loaded. The allergen test reads the allergy
 * settings back, and the product test reads today's selected products. The shaving test answers
 * four questions and picks a beard style through the Compose dropdown. It then reopens the screen
 * with signIn = false and expects the way and the beard style restored.
 */
package com.welvovia.claire.tracking

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Allergens, shaving (measurement graph), product usage: choices stored at the backend. */
@RunWith(RobolectricTestRunner::class)
class SelectionTrackingTest {
    private val app get() = ClaireApplication.getInstance()

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun chosenAllergenIsStored() {
        val vm = TrackingHost.open(R.id.allergenSelectionFragment).model<AllergenSelectionViewModel>()
        TestUser.waitFor { vm.sections.value.isNotEmpty() }
        // The first allergen that is not yet selected, so that after the click it must read as
        // selected.
        val allergen = vm.sections.value.first().items.first { !it.selected }.item
        vm.onItemClicked(allergen.id)
        vm.onSaveClicked()
        // This save is judged by isSaving turning false with no error message, not by isFinished.
        TestUser.waitFor { !vm.isSaving.value }
        assertNull(vm.errorMessage.value)
        val settings = TestUser.await { app.allergyRepository.getAllergySettings() }!!
        // single fails the test if that id appears more than once, or not at all, across the
        // sections.
        assertTrue(settings.allergies.flatMap { it.items }.single { it.id == allergen.id }.isSelected)
    }

    @Test
    fun shavingBeforeMeasurementNeedsEveryAnswer() {
        val vm = TrackingHost.open(R.id.shavingTrackingFragment2, graphId = R.navigation.measurement)
            .model<ShavingTrackingViewModel>()
        TestUser.waitFor { vm.stateShavingMoment.value.isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.shaving_title).uppercase()).assertIsDisplayed() // its title bar
        vm.onShavingMomentChanged(ShavingMoment.BEFORE_MEASUREMENT)
        vm.onShavingWayChanged(ShavingWay.WET)
        vm.onSkinReactionChanged(ShavingSkinReaction.MILD)
        // Three answers keep Continue disabled, and the skin tension, the fourth, enables it.
        assertFalse(vm.isContinueButtonEnabled.value)
        vm.onSkinTensionChanged(ShavingSkinTension.MEDIUM)
        assertTrue(vm.isContinueButtonEnabled.value)
        // the beard style dropdown, scrolled to, opened and its option tapped as a user does
        val none = app.getString(R.string.beard_style_none)
        val stubble = app.getString(R.string.beard_style_stubble)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(none))
        compose.onNodeWithText(none).performClick()
        // The options open in a dialog, so the scroll targets the scrollable node inside the
        // dialog and not the screen's own list, which also has a scroll action.
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText(stubble))
        compose.onNodeWithText(stubble).performClick()
        // The spinner index is compared with BeardStyle.STUBBLE.value, so the option order and the
        // enum values must line up.
        TestUser.waitFor { vm.beardStyleSpinner.value.indexSelected == BeardStyle.STUBBLE.value }
        vm.onContinueButtonClicked()
        TestUser.waitFor { vm.isFinished.value }
        TestUser.await { app.userRepository.getCommonInfo() } // the beard style as the backend keeps it
        val again = TrackingHost.open(R.id.shavingTrackingFragment2, signIn = false, graphId = R.navigation.measurement)
            .model<ShavingTrackingViewModel>()
        TestUser.waitFor { again.stateShavingWay.value.any { it.isActive } }
        // The restored way must be exactly one active option whose id is ShavingWay.WET.value.
        assertEquals(ShavingWay.WET.value, again.stateShavingWay.value.single { it.isActive }.id)
        assertEquals(BeardStyle.STUBBLE.value, again.beardStyleSpinner.value.indexSelected)
    }

    @Test
    fun usedProductIsStoredForTheDay() {
        val vm = TrackingHost.open(R.id.productUsageFragment).model<ProductUsageViewModel>()
        TestUser.waitFor { vm.sections.value.isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.product_usage_title), ignoreCase = true).assertIsDisplayed() // its title bar
        val (section, items) = vm.sections.value.entries.first()
        val product = items.first().first
        // The click also takes the section's customizeMode, so the product is clicked as its own
        // section would pass it.
        vm.onItemClick(product, section.customizeMode)
        vm.onSaveClicked()
        TestUser.waitFor { vm.isFinished.value }
        val used = TestUser.await { app.productUsageRepository.getSelectedProducts(LocalDate.now(), false) }!!
            .flatMap { it.products }.filter { it.used }.map { it.name }
        // A list comparison: exactly one used product, the one clicked, may be stored for today.
        assertEquals(listOf(product.name), used)
    }
}
