/*
 * Shows interstitial cards in a horizontally swipeable pager, with a row of dots beneath marking
 * the current page. One pager state drives both: swiping changes its current page, and the dots
 * read that page to choose the highlighted dot. Dismiss and click callbacks go unchanged to every
 * card.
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun InterstitialScroller(interstitials: List<InterstitialCardInfo>, onInterstitialDismiss: (Long) -> Unit, onInterstitialClick: (Long) -> Unit) {
    // Remembered so the swipe position survives recomposition.
    val pagerState = rememberPagerState()

    Column(
        Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            count = interstitials.size, state = pagerState
        ) { page -> InterstitialCard(interstitials[page], onInterstitialDismiss, onInterstitialClick) }
        // With three cards and the second showing, currentPage is 1 and the middle dot takes the
        // dark colour.
        DotsIndicators(totalDots = interstitials.size, selectedIndex = pagerState.currentPage, selectedColor = color_colorPrimaryDark, unSelectedColor = color_colorPrimary)
    }
}
