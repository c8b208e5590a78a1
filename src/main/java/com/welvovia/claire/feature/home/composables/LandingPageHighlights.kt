/*
 * Renders the home screen's highlights section: a header row with an edit button, then either a
 * dashed placeholder box or a horizontal pager of skin parameter cards with a dot indicator
 * beneath it. The caller picks which body shows through showAddHighlightsButton. Both the edit
 * button and the placeholder call onEditFavorites, and each card's click passes its Int? value to
 * onFavoriteClicked. One pager state is shared by the pager and the dots, so the selected dot
 * follows the visible page.
 */
package com.welvovia.claire.feature.home.composables

import com.welvovia.claire.core.views.DotsIndicators
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultMediumText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.extensions.dashedBorder
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_colorPrimaryDark
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.feature.home.R
import com.welvovia.claire.feature.home.models.SkinParameterUI
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@Composable
fun LandingPageHighlights(
    showAddHighlightsButton: Boolean,
    onEditFavorites: () -> Unit,
    skinCardHighlights: List<SkinParameterUI>,
    onFavoriteClicked: (Int?) -> Unit
) {
    // Starts on page 0. The same state instance feeds both HorizontalPager and DotsIndicators, and
    // sharing it is what keeps the dots in step with swipes.
    val state = rememberPagerState(0)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultSemiBoldText(
                text = stringResource(R.string.home_highlights_title).uppercase()
            )
            // A zero-width transparent border and a transparent background leave only the text and
            // icon visible, while the button keeps its click handling.
            OutlinedButton(
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                onClick = { onEditFavorites() },
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        DefaultMediumText(text = stringResource(R.string.general_edit))
                        Icon(
                            painter = painterResource(R.drawable.ic_mode_edit),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            )
        }
        // When true, the pager is never composed, so skinCardHighlights is not read at all. When
        // false and the list is empty, the pager gets a count of 0 and shows no cards.
        if (showAddHighlightsButton) {
            // Modifier order matters here. Padding comes before dashedBorder, so the border is
            // inset 20dp on each side. Clickable comes after it, so only the bordered area
            // responds to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 76.dp)
                    .padding(horizontal = 20.dp)
                    .dashedBorder(1.dp, color_warm_grey, 8.dp)
                    .clickable { onEditFavorites() },
                contentAlignment = Alignment.Center
            ) {
                DefaultRegularText(
                    text = stringResource(R.string.home_highlights_empty),
                    textAlign = TextAlign.Center,
                    color = color_warm_grey
                )
            }
        } else {
            // The count is taken from the list size on each recomposition, so every page index
            // passed to the content lambda is a valid index into skinCardHighlights.
            HorizontalPager(
                count = skinCardHighlights.size,
                state = state,
                itemSpacing = 20.dp
            ) { page ->
                val ui = skinCardHighlights[page]

                // Forwards the Int? reported by the card unchanged.
                SkinParameterCard(ui) { onFavoriteClicked(it) }
            }
            // selectedIndex reads state.currentPage, so this recomposes as the user swipes. For
            // example, with three highlights, swiping to the second card selects index 1 of three
            // dots.
            DotsIndicators(totalDots = skinCardHighlights.size, selectedIndex = state.currentPage, selectedColor = color_colorPrimaryDark, unSelectedColor = color_colorPrimary)
        }
    }
}
