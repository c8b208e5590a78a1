/*
 * Checks the nutrition screen's two kinds of food through NutritionViewModel: plain items, chosen
 * by a click, and quantifiable ones, which also need a quantity confirmed. Both tests wait for the
 * sections to load, because the foods are picked from what was loaded rather than by fixed names.
 * The first test drives the view model and reads today's selection back from nutritionRepository.
 * The second clicks the Compose node and expects the view model to hold that food as the one
 * awaiting a quantity.
 */
package com.welvovia.claire.tracking

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Foods picked on the nutrition screen (one plain, one with a quantity) are stored for the day. */
@RunWith(RobolectricTestRunner::class)
class NutritionTrackingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun pickedFoodsAreSavedWithTheirQuantity() {
        val vm = TrackingHost.open(R.id.nutritionFragment).model<NutritionViewModel>()
        TestUser.waitFor { vm.sections.value.isNotEmpty() }
        // Each section maps to a list of pairs, and only the first element of each pair, the food,
        // is used.
        val items = vm.sections.value.values.flatten().map { it.first }
        // Using != true also counts foods whose isQuantifiable is null as plain.
        val plain = items.first { it.isQuantifiable != true }
        val counted = items.first { it.isQuantifiable == true }
        vm.onItemClick(plain)
        vm.onItemClick(counted)
        vm.onQuantitySelected(3)
        vm.onConfirmQuantity()
        vm.onSaveClicked()
        TestUser.waitFor { vm.isFinished.value }
        val stored = TestUser.await {
            ClaireApplication.getInstance().nutritionRepository.getSelectedNutrition(LocalDate.now(), false)
        }.flatMap { it.items }.filter { it.consumed }.associate { it.name to it.amount }
        assertEquals(setOf(plain.name, counted.name), stored.keys)
        assertEquals(3, stored[counted.name])
    }

    @Test
    fun tappingACountedFoodAsksForItsQuantity() {
        val vm = TrackingHost.open(R.id.nutritionFragment).model<NutritionViewModel>()
        TestUser.waitFor { vm.sections.value.isNotEmpty() }
        val counted = vm.sections.value.values.flatten().map { it.first }.first { it.isQuantifiable == true }
        // The list is scrolled by index to the food's text first, since a lazy list may not have
        // composed that row yet.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(counted.translatedName))
        compose.onNodeWithText(counted.translatedName).performClick()
        TestUser.waitFor { vm.viewState.value.quantifiableItem == counted }
    }
}
