/*
 * Shows a list of skin parameters, each with an icon, a name and a switch, and lets the user save
 * which ones are enabled. The first overload reads the view model's busy flag, favorites list,
 * error messages and one-off events, then passes plain values and callbacks to the second
 * overload, which only draws the layout. A switch does not change the list itself: it reports the
 * row index and the new checked state to modifyParameter. The row changes only when the view model
 * emits an updated favoriteParameters list.
 */
package com.welvovia.claire.feature.skinstatus.screens.favorites

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.skinstatus.SkinParameterImageResourceMapper
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.feature.skinstatus.R

@Composable
internal fun SkinCardFavoritesScreen(
    viewModel: SkinCardFavoritesViewModel,
    onDismiss: () -> Unit
) {

    // collectAsState recomposes the screen on every emission, so the overlay and the rows always
    // show the view model's latest values.
    val isBusy by viewModel.isBusy.collectAsState()
    val favoriteParameters by viewModel.favoriteParameters.collectAsState()

    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so a snackbar that is showing or
    // queued is not dropped when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves. showSnackbar suspends until the snackbar goes away, so errors are
    // shown one at a time in the order they were emitted.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { errorMessage ->
            snackbarHostState.showSnackbar(errorMessage.asString(context))
        }
    }

    // The view model can close the screen through the same onDismiss callback that the close icon
    // uses.
    OnEvent(viewModel.event) { event ->
        when (event) {
            SkinCardFavoritesEvent.Dismiss -> onDismiss()
        }
    }

    // Method references pass the view model's handlers straight through, so the stateless overload
    // never needs the view model.
    SkinCardFavoritesScreen(
        snackbarHostState = snackbarHostState,
        isBusy = isBusy,
        onCloseButtonClicked = onDismiss,
        favoriteParameters = favoriteParameters,
        modifyParameter = viewModel::modifyParameter,
        saveParameters = viewModel::saveParameters
    )
}

/**
 * This stateless overload takes only values and lambdas, so tests and previews can drive it
 * directly. Production code is meant to reach it through the view-model overload.
 */
@VisibleForTesting(otherwise = VisibleForTesting.NONE)
@Composable
internal fun SkinCardFavoritesScreen(
    snackbarHostState: SnackbarHostState,
    isBusy: Boolean,
    onCloseButtonClicked: () -> Unit,
    favoriteParameters: List<SkinCardFavorites.FavoriteCard>,
    modifyParameter: (index: Int, isChecked: Boolean) -> Unit,
    saveParameters: () -> Unit
) {

    // While isBusy is true, the overlay covers the whole scaffold, including the top bar and the
    // save button.
    ProgressOverlay(isLoading = isBusy) {

        Scaffold(
            topBar = {
                AppBar(
                    title = stringResource(R.string.skin_card_highlights_title),
                    onCloseClicked = onCloseButtonClicked
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
            content = { padding ->
                Column(modifier = Modifier
                    .padding(padding)
                    .padding(20.dp)) {

                    DefaultRegularText(
                        modifier = Modifier.padding(vertical = 10.dp),
                        text = stringResource(R.string.skin_card_highlights_subtitle)
                    )

                    DefaultRegularText(
                        modifier = Modifier.padding(vertical = 10.dp),
                        text = stringResource(R.string.skin_card_highlights_personal)
                    )

                    // weight(1f) gives the list only the height left over, which keeps the save
                    // row pinned at the bottom however many parameters there are.
                    LazyColumn(modifier = Modifier.weight(1f)) {

                        // Items have no keys, so each row is known only by its position. Toggling
                        // the second row off calls modifyParameter(1, false), and the view model
                        // must read that index against the same list it last emitted.
                        favoriteParameters.forEachIndexed { index, favoriteCard ->
                            item {
                                // Each row captures its own index when the list is built, so a new
                                // list from the view model rebuilds these lambdas with the current
                                // positions.
                                ParameterSelector(favoriteCard) { isChecked ->
                                    modifyParameter(index, isChecked)
                                }
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PrimaryButton(
                            modifier = Modifier.padding(vertical = 20.dp),
                            text = stringResource(R.string.skin_card_highlights_save)
                        ) {
                            // saveParameters takes no arguments, so what gets saved comes from the
                            // view model's own state, not from this composable.
                            saveParameters()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Draws one parameter row, then a thin separator below it. The checked state always comes from
 * favorite.isEnabled.
 */
@Composable
fun ParameterSelector(
    favorite: SkinCardFavorites.FavoriteCard,
    onToggle: (Boolean) -> Unit
) {

    Column(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.sizing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The mapper turns iconId into a drawable resource. The null contentDescription makes
            // screen readers skip the icon and rely on the name text.
            Image(
                painter = painterResource(
                    SkinParameterImageResourceMapper.getIconResource(favorite.iconId)
                ),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.sizing.xxLarge)
            )

            // weight(1f) lets the name fill the free width, which pushes the switch to the end of
            // the row.
            DefaultRegularText(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.sizing.small)
                    .weight(1f),
                text = favorite.displayName
            )

            // The switch is controlled by the list. If the view model does not emit a changed list
            // after onToggle, the switch snaps back to its old position.
            Switch(
                checked = favorite.isEnabled,
                onCheckedChange = { isChecked ->
                    onToggle(isChecked)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = color_colorPrimary,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.LightGray
                )
            )
        }

        // Starting the separator at xxLarge, the same size as the icon, makes it begin after the
        // icon column instead of running under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = MaterialTheme.sizing.xxLarge)
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color_separator_light)
        )
    }
}

@Preview
@Composable
fun Preview_SkinCardFavoritesScreen() {

    val favoriteParameters = listOf(
        SkinCardFavorites.FavoriteCard("Param 0", "redness_cheek", 0, false, 0, "systemName"),
        SkinCardFavorites.FavoriteCard("Param 1", "perceived_age", 1, true, 1, "systemName")
    )

    SkinlyTheme {

        val snackbarHostState = SnackbarHostState()

        // The callbacks here do nothing, so toggles in an interactive preview never move the
        // switches.
        SkinCardFavoritesScreen(
            snackbarHostState = snackbarHostState,
            isBusy = false,
            onCloseButtonClicked = {},
            favoriteParameters = favoriteParameters,
            modifyParameter = { _, _ -> },
            saveParameters = {}
        )
    }
}
