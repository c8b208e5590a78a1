/*
 * Builds the rows of the shaving tracking form inside a lazy list: an instance is a function over
 * LazyListScope, so it can be handed straight to a lazy column as its content. Every value shown
 * comes in through the constructor and every user action goes back out through a callback. The
 * class keeps no state of its own, so new state needs a new instance. The moment question and the
 * continue button are always present, and the way, skin reaction, skin tension and beard style
 * questions are added between them only when showAllQuestions is true.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.ImageToggleView
import com.welvovia.claire.core.views.ImageToggleViewUi
import com.welvovia.claire.core.views.LargeDropdownMenu
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.getSpinnerOptions
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.theme.color_shaving_state_inactive
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay
import com.welvovia.claire.feature.tracking.shaving.R

/**
 * The toggles come only from the state lists, in list order. Each callback receives the chosen
 * value, so a new selection appears only once the caller passes in updated lists.
 */
internal class ShavingTrackingContent(
    private val showAllQuestions: Boolean,
    private val stateShavingMoment: List<ImageToggleViewUi>,
    private val onShavingMomentChanged: (moment: ShavingMoment) -> Unit,
    private val stateShavingWay: List<ImageToggleViewUi>,
    private val onShavingWayChanged: (ShavingWay) -> Unit,
    private val stateShavingSkinReaction: List<ImageToggleViewUi>,
    private val onShavingSkinReactionChanged: (ShavingSkinReaction) -> Unit,
    private val stateShavingSkinTension: List<ImageToggleViewUi>,
    private val onShavingSkinTensionChanged: (ShavingSkinTension) -> Unit,
    private val beardStyleSpinner: SpinnerList,
    private val onSpinnerValueChanged: (id: String, index: Int) -> Unit,
    private val isContinueButtonEnabled: Boolean,
    private val onContinueButtonClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items are emitted in display order, each under a fixed string key. Keys must stay unique
     * within one lazy list. They let each row keep its own state when the optional questions
     * appear or disappear. With showAllQuestions false this adds 3 items; with it true it adds 11.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item("id_shaving_moment_header", content = ComposableSingletonsShavingTrackingScreenKt.momentHeader)
        lazyColumn.item("id_shaving_moment_options") {
            ShavingMomentRow(
                stateShavingMoment = stateShavingMoment,
                onShavingMomentChanged = { moment ->
                    onShavingMomentChanged(moment)
                }
            )
        }

        // The four optional questions are shown or hidden together; none of them can be shown
        // alone.
        if (showAllQuestions) {
            lazyColumn.item("id_shaving_way_header", content = ComposableSingletonsShavingTrackingScreenKt.wayHeader)
            lazyColumn.item("id_shaving_way_options") {
                ShavingWayRowContent(
                    stateShavingWay = stateShavingWay,
                    onShavingWayChanged = { way ->
                        onShavingWayChanged(way)
                    }
                )
            }

            lazyColumn.item("id_shaving_skin_reaction_header", content = ComposableSingletonsShavingTrackingScreenKt.skinReactionHeader)
            lazyColumn.item("id_shaving_skin_reaction_options") {
                ShavingSkinReactionRowContent(
                    stateShavingSkinReaction = stateShavingSkinReaction,
                    onShavingSkinReactionChanged = { reaction ->
                        onShavingSkinReactionChanged(reaction)
                    }
                )
            }

            lazyColumn.item("id_shaving_skin_tension_header", content = ComposableSingletonsShavingTrackingScreenKt.skinTensionHeader)
            lazyColumn.item("id_shaving_skin_tension_options") {
                // SpaceBetween spreads the toggles across the padded width, so with three entries
                // the first and last sit against the 24 dp insets and the middle one is centred.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A new listener wrapping the tension callback is created for each toggle on
                    // every composition, while each toggle's own look comes from its entry in the
                    // list.
                    stateShavingSkinTension.forEach { skinTension ->
                        ImageToggleView(
                            iconSize = 34.dp,
                            textColorActive = Color.White,
                            textColorInactive = color_shaving_state_inactive,
                            toggleViewUi = skinTension,
                            onClick = ShavingSkinTensionListener(onShavingSkinTensionChanged),
                        )
                    }
                }
            }

            lazyColumn.item("id_shaving_beard_style_header", content = ComposableSingletonsShavingTrackingScreenKt.beardStyleHeader)
            lazyColumn.item("id_shaving_beard_style_options") {
                // The shown selection follows only indexSelected, so a pick is displayed only
                // after the caller updates the spinner. The picked item itself is dropped, and
                // just the spinner id and index go back, so one callback can serve more than one
                // spinner.
                LargeDropdownMenu(
                    buttonContentColor = Color.White,
                    items = getSpinnerOptions(beardStyleSpinner.listItems),
                    selectedIndex = beardStyleSpinner.indexSelected,
                    onItemSelected = { index, _ ->
                        onSpinnerValueChanged(beardStyleSpinner.id, index)
                    },
                )
            }
        }

        // The button's enabled flag is taken as given; nothing here checks which answers have been
        // set.
        lazyColumn.item("id_shaving_continue") {
            WhiteCapsuleButton(
                text = stringResource(R.string.general_continue_button),
                isEnabled = isContinueButtonEnabled,
                onClick = {
                    onContinueButtonClicked()
                },
            )
        }
    }
}
