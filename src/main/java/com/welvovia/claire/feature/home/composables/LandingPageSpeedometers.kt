/*
 * Shows skin speedometer cards in a horizontal pager above a row of page dots, all in one centred
 * column. The number of cards comes from SkinSectionData: one card per section when sections
 * exist, otherwise a single card whose SpeedometerCardState matches the loading, unavailable or
 * no-report case. The pagerState is shared between the sections pager and the dots, so the
 * highlighted dot follows swipes through the sections.
 */
package com.welvovia.claire.feature.home.composables

import com.welvovia.claire.core.views.DotsIndicators
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_colorPrimaryDark
import com.welvovia.claire.feature.home.SkinSectionData
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LandingPageSpeedometers(skinSectionData: SkinSectionData) {
    // Kept across recompositions and starting at page 0; only the sections pager is bound to it.
    val pagerState = rememberPagerState(initialPage = 0)
    // For example, three sections give 3 pages and 3 dots, while every other state gives exactly
    // one page; an empty sections list gives 0 pages and no cards.
    val pages = if (skinSectionData is SkinSectionData.Sections) skinSectionData.sections.size else 1

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (skinSectionData) {
            is SkinSectionData.Unavailable -> {
                // Here pages is 1, so only one card is drawn and the page index is ignored.
                HorizontalPager(count = pages) { _ ->
                    SpeedometerCard(
                        SpeedometerCardState.UNAVAILABLE,
                        measurementsRemaining = skinSectionData.measurementsRemaining
                    )
                }
            }

            SkinSectionData.Loading -> {
                HorizontalPager(count = pages) { _ ->
                    SpeedometerCard(
                        SpeedometerCardState.LOADING,
                        measurementsRemaining = null,
                        speedometerData = null
                    )
                }
            }

            SkinSectionData.NoReport -> {
                HorizontalPager(count = pages) { _ ->
                    SpeedometerCard(
                        SpeedometerCardState.NO_REPORT,
                        measurementsRemaining = null,
                        speedometerData = null
                    )
                }
            }

            is SkinSectionData.Sections -> {
                // The page index runs from 0 until sections.size, so sections[page] always stays
                // in bounds.
                HorizontalPager(count = pages, state = pagerState) { page ->
                    SpeedometerCard(
                        SpeedometerCardState.DATA,
                        speedometerData = skinSectionData.sections[page]
                    )
                }
            }
        }
        // In the non-section states pagerState is not attached to any pager, so currentPage stays
        // 0, which matches the single dot.
        DotsIndicators(totalDots = pages, selectedIndex = pagerState.currentPage, selectedColor = color_colorPrimaryDark, unSelectedColor = color_colorPrimary)
    }
}
