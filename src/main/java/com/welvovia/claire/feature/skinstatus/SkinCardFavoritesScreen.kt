/*
 * Lets the user switch each favorite card parameter on or off and then save the selection. The
 * first overload collects the busy flag and the card list from the view model's state flows and
 * hands them, along with the view model's methods, to the stateless overload. That overload lays
 * out the app bar, two texts, the card list and a save button inside a progress overlay. Each row
 * reports a toggle by its list position, and the screen keeps no state of its own, so a switch
 * only changes when a new list arrives.
 */
package com.welvovia.claire.feature.skinstatus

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.ui.SkinParameterImageResourceMapper
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites

/**
 * Stateful entry point. Collecting both flows as state makes this recompose whenever the view
 * model emits a new busy flag or list. The view model's methods are passed as references, so the
 * layout below never touches the view model.
 */
@Composable
fun SkinCardFavoritesScreen(viewModel: SkinCardFavoritesViewModel) {
    val isBusy by viewModel._isBusy.collectAsState()
    val favoriteParameters by viewModel._favoriteParameters.collectAsState()

    SkinCardFavoritesScreen(
        isBusy = isBusy,
        onCloseButtonClicked = {},
        favoriteParameters = favoriteParameters,
        modifyParameter = viewModel::modifyParameter,
        saveParameters = viewModel::saveParameters
    )
}

/**
 * Stateless layout driven only by its arguments, which is what lets the preview render it without
 * a view model. Switch states come straight from favoriteParameters, so a toggle shows no change
 * until the caller supplies an updated list.
 */
@Composable
fun SkinCardFavoritesScreen(
    isBusy: Boolean,
    onCloseButtonClicked: () -> Unit,
    favoriteParameters: List<SkinCardFavorites.FavoriteCard>,
    modifyParameter : (Int, Boolean) -> Unit,
    saveParameters: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            AppBar(title = stringResource(R.string.skin_card_highlights_title), onCloseClicked = onCloseButtonClicked)
        }
    ) {
        // The column, including the list and the save button, is the overlay's content, and isBusy
        // is the only value the overlay receives.
        ProgressOverlay(
            isLoading = isBusy
        ) {
            Column(
                modifier = Modifier.padding(it).padding(20.dp)
            ) {
                DefaultRegularText(
                    text = stringResource(R.string.skin_card_highlights_subtitle),
                    modifier = Modifier.padding( vertical = 10.dp )
                )
                DefaultRegularText(
                    text = stringResource(R.string.skin_card_highlights_personal),
                    modifier = Modifier.padding( vertical = 10.dp )
                )

                LazyColumn {
                    // Adds one item per card and captures its list position as index; turning the
                    // second card's switch on calls modifyParameter(1, true). The index, not the
                    // card id, identifies the card, so the receiver must resolve it against the
                    // same list order it emitted.
                    favoriteParameters.forEachIndexed { index, favoriteCard ->
                        item {
                            ParameterSelector(
                                favorite = favoriteCard,
                                onToggle = {
                                    modifyParameter(index, it)
                                }
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.skin_card_highlights_save),
                        onClick = saveParameters,
                        modifier = Modifier.padding(vertical = 20.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one row per card with an icon, the display name and a switch, followed by a separator
 * line.
 */
@Composable
fun ParameterSelector(favorite: SkinCardFavorites.FavoriteCard, onToggle: (Boolean) -> Unit) {

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            // The mapper turns the card's iconId into a drawable resource. contentDescription is
            // null, so accessibility services skip the icon and the name text carries the meaning.
            Image(
                painter = painterResource(id = SkinParameterImageResourceMapper.getIconResource(favorite.iconId)),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )

            // weight(1f) gives the name all the width left after the fixed 48 dp icon and the
            // switch, which pushes the switch to the end of the row.
            DefaultRegularText(text = favorite.displayName,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            )

            // onToggle receives the requested new checked value, while the switch itself always
            // shows favorite.isEnabled.
            Switch(
                checked = favorite.isEnabled,
                onCheckedChange = onToggle,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = color_colorPrimary,
                    checkedTrackColor = color_colorPrimary,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.DarkGray,
                )
            )

        }

        // Draws a 1 dp separator line indented 40 dp from the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp)
                .height(1.dp)
                .background(color_separator_light)
        )
    }
}


/**
 * Renders two sample cards, one off and one on, so both switch color sets are visible.
 */
@Preview
@Composable
fun Preview_SkinCardFavoritesScreen() {
    val viewModelParams = listOf(
        SkinCardFavorites.FavoriteCard(
            id = 0,
            displayName = "Param 0",
            iconId = "0",
            isEnabled = false,
            sortOrder = 0,
            systemName = "systemName"
        ),
        SkinCardFavorites.FavoriteCard(
            id = 1,
            displayName = "Param 1",
            iconId = "1",
            isEnabled = true,
            sortOrder = 1,
            systemName = "systemName"
        ),

    )

    SkinlyTheme {
        SkinCardFavoritesScreen(
            isBusy = false,
            onCloseButtonClicked = {},
            favoriteParameters = viewModelParams,
            modifyParameter = { index, isEnabled ->
                print(String.format("index: %d isEnabled: %b", index, isEnabled))
            },
            saveParameters = {}
        )
    }
}
