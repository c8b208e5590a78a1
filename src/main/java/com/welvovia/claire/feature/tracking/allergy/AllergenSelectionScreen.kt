/*
 * Renders an allergen picker in Jetpack Compose. A stateful entry point collects loading, saving,
 * error and section state from the view model and hands it, with the view model's handlers, to a
 * stateless overload. That overload draws a diagonal gradient behind a transparent Scaffold, runs
 * ErrorMessageEffect whenever the error changes, and covers the sections with a progress overlay
 * while loading or saving. Each category becomes a translucent card of pills in a FlowRow, and
 * each pill gets onItemClicked together with the allergen id as its identifier. Navigation back
 * happens only when the view model emits Dismiss.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SelectablePill
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_allergen_selected
import com.welvovia.claire.core.views.theme.color_allergy_gradient_end
import com.welvovia.claire.core.views.theme.color_allergy_gradient_start
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedAllergen
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedAllergyCategory
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedSelectableItem
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

/**
 * Adapts the view model to the stateless overload below. Each collected value recomposes this
 * function when its source emits, and the new value is passed straight down.
 */
@Composable
fun AllergenSelectionScreen(
    viewModel: AllergenSelectionViewModel,
    onNavigateUp: () -> Unit,
) {

    // Reading the four state sources here keeps the stateless overload free of the view model, so
    // the previews at the end of the file can call it with literal values instead.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val sections by viewModel.sections.collectAsStateWithLifecycle()

    // Save and Cancel never navigate by themselves; they only call the view model. The screen
    // leaves through onNavigateUp only when the view model sends Dismiss on its event stream.
    OnEvent(viewModel.event) {
        when (it) {
            AllergenSelectionEvent.Dismiss -> onNavigateUp()
        }
    }

    // The method references are bound to this viewModel instance, so every click and error reset
    // goes back to the same object whose state was collected above.
    AllergenSelectionScreen(
        isLoading = isLoading,
        isSaving = isSaving,
        errorMessage = errorMessage,
        sections = sections,
        onItemClicked = viewModel::onItemClicked,
        onSaveClicked = viewModel::onSaveClicked,
        onCancelClicked = viewModel::onCancelClicked,
        resetErrorMessage = viewModel::resetErrorMessage,
    )
}

/**
 * Stateless layout that depends only on its parameters. Both the view-model entry point and the
 * full-screen preview render through this overload.
 */
@Composable
fun AllergenSelectionScreen(
    isLoading: Boolean,
    isSaving: Boolean,
    errorMessage: ErrorMessage?,
    sections: List<TranslatedAllergyCategory>,
    onItemClicked: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    resetErrorMessage: () -> Unit,
) {

    // coroutineScope, scaffoldState and context are created here only to be handed to
    // ErrorMessageEffect together with the current message.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Brush.linearGradient takes pixel offsets, so the screen size in dp is converted first. For
    // example, 360 dp at density 3 gives 1080 px, so the gradient runs from the top-left corner to
    // the bottom-right corner of the screen.
    val widthPx = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    val heightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() }

    // Children of a Box are drawn in order. The gradient comes first so it sits underneath, and
    // the Scaffold's transparent background lets it show through.
    Box {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(color_allergy_gradient_start, color_allergy_gradient_end),
                        start = Offset(0f, 0f),
                        end = Offset(widthPx.toFloat(), heightPx.toFloat())
                    )
                )
        )

        // systemBarsPadding insets only the Scaffold's content away from the system bars. The
        // gradient box has no such padding, so it still fills the area behind them.
        Scaffold(
            modifier = Modifier
                .systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {},
            backgroundColor = Color.Transparent,
        ) {

            // Keyed on errorMessage, so the effect restarts every time the message changes,
            // including when it becomes null. ErrorMessageEffect(...) returns a function, and the
            // trailing () invokes it at once inside the effect.
            LaunchedEffect(errorMessage) {
                ErrorMessageEffect(errorMessage, resetErrorMessage, coroutineScope, scaffoldState, context)()
            }

            // The overlay shows while either flag is true. The content receives only isLoading, so
            // saving alone does not change what AllergenSectionsVisibility is given. That call
            // also returns a function, which is invoked immediately with ().
            ProgressOverlay(
                isLoading = isLoading || isSaving,
                content = {
                    AllergenSectionsVisibility(
                        isLoading = isLoading,
                        sections = sections,
                        onItemClicked = onItemClicked,
                        onSaveClicked = onSaveClicked,
                        onCancelClicked = onCancelClicked
                    )()
                }
            )
        }
    }
}

/**
 * Background and border are both fixed to color_allergen_selected. Any visual difference between
 * selected and unselected pills is left to SelectablePill through isSelected.
 */
@Composable
fun AllergenPill(
    modifier: Modifier = Modifier,
    identifier: String,
    title: String,
    isSelected: Boolean,
    onClick: (String) -> Unit,
) {
    SelectablePill(
        modifier = modifier,
        identifier = identifier,
        title = title,
        backgroundColor = color_allergen_selected,
        borderColor = color_allergen_selected,
        isSelected = isSelected,
        onClick = onClick,
    )
}

/**
 * One category as a card: 20% white over the gradient, with no elevation and no border. The
 * category's translated name is shown above its pills.
 */
@Composable
fun AllergenSection(sectionData: TranslatedAllergyCategory, onItemClicked: (String) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        backgroundColor = Color.White.copy(alpha = 0.2f),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        border = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            DefaultSemiBoldText(text = sectionData.translatedName)
            // FlowRow wraps pills onto a new line when a row is full. mainAxisSpacing sets only
            // the 12 dp gap between pills in a row; no cross-axis spacing is given, so wrapped
            // rows get no extra gap between them.
            FlowRow(
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 12.dp
            ) {
                // Pill state comes from the wrapper's selected flag, not from the allergen's own
                // isSelected. The preview data shows the two can differ: Birch has isSelected
                // false but selected true, so it is drawn as selected.
                sectionData.items.forEach {
                    AllergenPill(
                        identifier = it.item.id,
                        title = it.item.translatedName,
                        isSelected = it.selected,
                        onClick = onItemClicked
                    )
                }
            }
        }
    }
}

/**
 * Full-width, centered headline taken from a string resource, so its text changes with the app's
 * translations.
 */
@Composable
fun AllergenSelectionScreenHeaderText() {
    DefaultSemiBoldText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = stringResource(R.string.allergen_selection_headline),
        textAlign = TextAlign.Center
    )
}

/**
 * Save is a white capsule button and Cancel is a plain text button below it, 16 dp apart. Both
 * only forward the click; any outcome comes from the handlers passed in.
 */
@Composable
fun AllergenActionButtons(onSaveClicked: () -> Unit, onCancelClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        WhiteCapsuleButton(text = stringResource(R.string.allergy_save), onClick = onSaveClicked)
        TextButton(onClick = onCancelClicked) {
            DefaultRegularText(text = stringResource(R.string.allergy_cancel))
        }
    }
}

@Preview
@Composable
fun Preview_AllergySection() {
    SkinlyTheme {

    }
}

/**
 * Previews the full stateless screen inside SkinlyTheme with one category of seven items. Both
 * flags are false and errorMessage is null, so there is no overlay. The mixed selected values let
 * both pill states appear.
 */
@Preview
@Composable
fun Preview_AllergenSelectionScreen() {
    // A typed no-op lambda, because onItemClicked expects a (String) -> Unit and the preview does
    // nothing on click.
    val onItemClicked: (String) -> Unit = {}
    SkinlyTheme {
        AllergenSelectionScreen(
            isLoading = false,
            isSaving = false,
            errorMessage = null,
            sections = listOf(
                TranslatedAllergyCategory(
                    id = "some_guid_identifier",
                    priority = 0,
                    name = "key_category_tree_pollen",
                    translatedName = "Tree pollen",
                    items = listOf(
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id0",
                                name = "key_birch",
                                translatedName = "Birch",
                                isSelected = false
                            ),
                            selected = true
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id1",
                                name = "key_hazel",
                                translatedName = "Hazel",
                                isSelected = true
                            ),
                            selected = false
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id2",
                                name = "key_alder",
                                translatedName = "Alder",
                                isSelected = true
                            ),
                            selected = true
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id3",
                                name = "key_other",
                                translatedName = "Other",
                                isSelected = false
                            ),
                            selected = false
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id4",
                                name = "key_hazelnut",
                                translatedName = "Hazelnut",
                                isSelected = false
                            ),
                            selected = false
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id5",
                                name = "key_peanuts",
                                translatedName = "Peanutes",
                                isSelected = false
                            ),
                            selected = false
                        ),
                        TranslatedSelectableItem(
                            item = TranslatedAllergen(
                                id = "id6",
                                name = "key_milk",
                                translatedName = "Milk",
                                isSelected = false
                            ),
                            selected = false
                        )
                    )
                )
            ),
            onItemClicked = onItemClicked,
            onSaveClicked = {},
            onCancelClicked = {},
            resetErrorMessage = {}
        )
    }
}

/**
 * Previews a single card outside SkinlyTheme. Every item is unselected, so only the unselected
 * pill style is visible.
 */
@Preview
@Composable
fun Preview_AllergenSection() {
    val onItemClicked: (String) -> Unit = {}
    AllergenSection(
        sectionData = TranslatedAllergyCategory(
            id = "some_guid_identifier",
            priority = 0,
            name = "key_category_tree_pollen",
            translatedName = "Tree pollen",
            items = listOf(
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id0",
                        name = "key_birch",
                        translatedName = "Birch",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id1",
                        name = "key_hazel",
                        translatedName = "Hazel",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id2",
                        name = "key_alder",
                        translatedName = "Alder",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id3",
                        name = "key_other",
                        translatedName = "Other",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id4",
                        name = "key_hazelnut",
                        translatedName = "Hazelnut",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id5",
                        name = "key_peanuts",
                        translatedName = "Peanutes",
                        isSelected = false
                    ),
                    selected = false
                ),
                TranslatedSelectableItem(
                    item = TranslatedAllergen(
                        id = "id6",
                        name = "key_milk",
                        translatedName = "Milk",
                        isSelected = false
                    ),
                    selected = false
                )
            )
        ),
        onItemClicked = onItemClicked
    )
}
