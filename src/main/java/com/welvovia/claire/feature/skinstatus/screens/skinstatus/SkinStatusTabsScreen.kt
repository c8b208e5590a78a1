/*
 * Shows the skin status area as one of three states: an end-of-study notice, a locked notice with
 * an optional unlock countdown, or a row of tabs over a swipeable pager with one page per skin
 * kind. The first overload gathers the view state and a snackbar host and passes them to the
 * second overload, which has no state of its own. Each pager page gets its own SkinStatusViewModel
 * and the product chosen for that kind from the shared view model. Errors from any page travel
 * back up as UiText and appear in the common snackbar.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.SkinProductSharedViewModel
import com.welvovia.claire.feature.skinstatus.di.assistedViewModelFactory
import com.welvovia.claire.feature.skinstatus.extensions.tabSortOrder
import com.welvovia.claire.feature.skinstatus.extensions.textResId

import kotlinx.coroutines.launch

/**
 * Entry point with state: it collects the view model's state and turns error callbacks into
 * snackbar messages, then hands everything to the overload that only renders.
 */
@Composable
fun SkinStatusTabsScreen(
    viewModel: SkinStatusTabsViewModel,
    sharedViewModel: SkinProductSharedViewModel,
    onNavigateToProductSelection: (Kind) -> Unit,
    onNavigateToSkinParameters: (Kind, Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
) {
    // Reading through the delegate means each new view state triggers recomposition of everything
    // below.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // showSnackbar suspends, so error reports need a coroutine scope that stays alive across
    // recompositions.
    val scope = rememberCoroutineScope()
    // The same host is kept across recompositions, so the Scaffold below and the error callback
    // above use one queue of messages.
    val snackbarHostState = remember { SnackbarHostState() }

    SkinStatusTabsScreen(
        viewState = state,
        snackbarHostState = snackbarHostState,
        sharedViewModel = sharedViewModel,
        onNavigateToProductSelection = onNavigateToProductSelection,
        onNavigateToSkinParameters = onNavigateToSkinParameters,
        onNavigateToSkinStatusSettings = onNavigateToSkinStatusSettings,
        onErrorMessage = {
            scope.launch {
                // The UiText is turned into a string with the current context only when it is
                // shown, not when the error is raised.
                snackbarHostState.showSnackbar(it.asString(context))
            }
        }
    )
}

/**
 * Rendering-only overload. It takes the view state and callbacks directly, so it can be driven
 * without a view model except for the shared one that the pages need.
 */
@Composable
fun SkinStatusTabsScreen(
    viewState: SkinStatusTabsViewState,
    snackbarHostState: SnackbarHostState,
    sharedViewModel: SkinProductSharedViewModel,
    onNavigateToProductSelection: (Kind) -> Unit,
    onNavigateToSkinParameters: (Kind, Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onErrorMessage: (UiText) -> Unit
) {
    // The top bar is empty, and the inner padding the Scaffold provides is applied to the Box so
    // content stays clear of the snackbar area.
    Scaffold(
        topBar = {},
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The branches are checked in order. If the study has ended, the unavailable overlay
            // shows even when the report is also locked: isInactiveDueToEndOfStudy true with
            // isSkinReportUnlocked false still gives the unavailable text.
            when {
                viewState.isInactiveDueToEndOfStudy -> {
                    SkinStatusUnavailableOverlay(
                        title = stringResource(id = R.string.skinreport_unavailable)
                    )
                }

                !viewState.isSkinReportUnlocked -> {
                    SkinStatusUnavailableOverlay(
                        title = stringResource(id = R.string.skinreport_locked_title),
                        subtitle = viewState.unlockCountdown?.let {
                            // When unlockCountdown is null, the let yields null and orEmpty makes
                            // the subtitle an empty string. Otherwise the countdown is placed into
                            // the unlock subtitle format.
                            stringResource(id = R.string.home_feature_button_unlock_subtitle, it)
                        }.orEmpty()
                    )
                }

                else -> {
                    SkinStatusTabs(
                        viewState = viewState,
                        sharedViewModel = sharedViewModel,
                        onNavigateToProductSelection = onNavigateToProductSelection,
                        onNavigateToSkinParameters = onNavigateToSkinParameters,
                        onNavigateToSkinStatusSettings = onNavigateToSkinStatusSettings,
                        onErrorMessage = onErrorMessage
                    )
                }
            }
        }
    }
}

/**
 * Keeps the tab row and the pager in step through one PagerState. Swiping moves the selected tab,
 * and tapping a tab scrolls the pager.
 */
@Composable
fun SkinStatusTabs(
    modifier: Modifier = Modifier,
    viewState: SkinStatusTabsViewState,
    sharedViewModel: SkinProductSharedViewModel,
    onNavigateToProductSelection: (Kind) -> Unit,
    onNavigateToSkinParameters: (Kind, Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onErrorMessage: (UiText) -> Unit
) {
    val scope = rememberCoroutineScope()

    // This value only takes effect when the pager state is first created. Later changes to
    // initialTabIndex do not move the pager.
    val initialTabIndex = viewState.initialTabIndex
 
    // The page count is a lambda, so it reads the current tabs size each time rather than the size
    // at creation.
    val pagerState = rememberPagerState(
        initialPage = initialTabIndex,
        pageCount = { viewState.tabs.size }
    )
    // The selected tab follows the pager's currentPage. Wrapping it in derivedStateOf means
    // readers recompose only when the page index actually changes.
    val selectedTabIndex by remember { derivedStateOf { pagerState.currentPage } }
    
    Column(modifier = modifier.fillMaxWidth()) {
        // With no tabs, neither the tab row nor the pager is drawn, so
        // tabPositions[selectedTabIndex] and tabs[page] are never indexed on an empty list.
        if (viewState.tabs.isNotEmpty()) {
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.fillMaxWidth(),
                containerColor = MaterialTheme.colorScheme.background,
                indicator = { tabPositions ->
                    Box(
                        Modifier
                            .tabIndicatorOffset(tabPositions[selectedTabIndex])
                            .height(2.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.primary)
                    )
                },
                divider = {}
            ) {
                // A tab click animates the pager to the page given by the kind's tabSortOrder, not
                // by the loop index. The highlight then updates through selectedTabIndex once the
                // pager's current page changes.
                viewState.tabs.forEachIndexed { index, kind ->
                    Tab(
                        selected = index == selectedTabIndex,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(kind.tabSortOrder) }
                        },
                        modifier = Modifier.height(50.dp),
                        content = {
                            val selected = index == selectedTabIndex
                            if (selected) {
                                // The selected tab uses semibold text in the primary colour. The
                                // others use regular weight in color_greyish_brown at the same
                                // size.
                                DefaultSemiBoldText(
                                    text = stringResource(id = kind.textResId),
                                    textAlign = TextAlign.Center,
                                    color = MaterialTheme.colorScheme.primary,
                                    textSize = TextSize.SMALL.sp,
                                )
                            } else {
                                DefaultRegularText(
                                    text = stringResource(id = kind.textResId),
                                    textAlign = TextAlign.Center,
                                    color = color_greyish_brown,
                                    textSize = TextSize.SMALL.sp,
                                )
                            }
                        }
                    )
                }
            }

            // weight(1f) lets the pager take all the height left under the tab row, and
            // PageSize.Fill makes each page as wide as the pager.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pageSize = PageSize.Fill,
            ) { page ->
                // One view model per page, keyed by the page index
                val skinStatusViewModel: SkinStatusViewModel = viewModel(
                    key = page.toString(),
                    factory = SkinStatusViewModel.provideFactory(
                        assistedViewModelFactory().skinStatusViewModelFactory(),
                        viewState.tabs[page]
                    )
                )
                // The product is looked up from the shared view model for this page's kind on
                // every composition of the page.
                val selectedProduct =
                    sharedViewModel.getSelectedProductForSection(viewState.tabs[page])

                // The navigation and error callbacks pass through unchanged, so every page reports
                // to the same top-level handlers and snackbar.
                SkinStatusScreen(
                    viewModel = skinStatusViewModel,
                    selectedProduct = selectedProduct,
                    onNavigateToProductSelection = onNavigateToProductSelection,
                    onNavigateToSkinParameters = onNavigateToSkinParameters,
                    onNavigateToSkinStatusSettings = onNavigateToSkinStatusSettings,
                    onErrorMessage = onErrorMessage
                )
            }
        }
    }
}
