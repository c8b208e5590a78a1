/*
 * Shows a tabbed screen of skin parameters, with one pager page per tab. The outer composable
 * reads the view state from its view model, sends the model's error messages to a snackbar, and
 * passes a snackbar callback to a stateless overload. That overload draws the app bar, then the
 * tab row and pager once the first load has finished and there are tabs. The tab row and the pager
 * share one PagerState: the highlighted tab follows the pager's current page, and tapping a tab
 * scrolls the pager. Each page creates or reuses its own SkinParameterViewModel and hands it, with
 * that tab's selected product, to SkinParameterScreen.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.SkinProductSharedViewModel
import com.welvovia.claire.feature.skinstatus.di.assistedViewModelFactory

import kotlinx.coroutines.launch

@Composable
fun SkinParameterTabsScreen(
    viewModel: SkinParameterTabsViewModel,
    sharedViewModel: SkinProductSharedViewModel,
    onNavigateToProductSelection: (Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onDismiss: () -> Unit
) {
    // Delegated state, so this composable recomposes whenever the view model publishes a new view
    // state.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collection starts once and lives as long as this composable stays in
    // composition. showSnackbar suspends until the snackbar is dismissed, so queued error messages
    // are shown one after another rather than replacing each other.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { message ->
            snackbarHostState.showSnackbar(message.asString(context))
        }
    }

    // Remembered against scope and context, so child composables receive the same callback
    // instance across recompositions. Launching on the scope lets non-suspending callers show a
    // snackbar.
    val onErrorMessage = remember(scope, context) {
        { errorMessage: UiText ->
            scope.launch { snackbarHostState.showSnackbar(errorMessage.asString(context)) }
            // Makes the lambda return Unit instead of the launched Job, so it matches the (UiText)
            // -> Unit parameter type.
            Unit
        }
    }

    // onDismiss is passed in the onNavigateUp position, so the app bar's back action dismisses the
    // screen.
    SkinParameterTabsScreen(
        onDismiss,
        viewState,
        sharedViewModel,
        onErrorMessage,
        onNavigateToProductSelection,
        onNavigateToSkinStatusSettings,
        snackbarHostState
    )
}

/**
 * Stateless overload that receives plain state and callbacks instead of the tabs view model. The
 * shared view model is still passed through because each page looks up its selected product there.
 */
@Composable
fun SkinParameterTabsScreen(
    onNavigateUp: () -> Unit,
    viewState: SkinParameterTabsViewState,
    sharedViewModel: SkinProductSharedViewModel,
    onErrorMessage: (UiText) -> Unit,
    onNavigateToProductSelection: (Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    Scaffold(
        topBar = {
            ColoredAppBar(
                title = stringResource(id = R.string.skin_card_history_title),
                onNavigateUp = onNavigateUp
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The overlay covers the content while the first load is busy. An empty tab list
            // renders nothing under it, because the pager's page count would be zero.
            ProgressOverlay(isLoading = viewState.isInitialLoadBusy) {
                if (viewState.tabs.isNotEmpty()) {
                    SkinParameterTabs(
                        viewState,
                        sharedViewModel,
                        onNavigateToProductSelection,
                        onNavigateToSkinStatusSettings,
                        onErrorMessage
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SkinParameterTabs(
    viewState: SkinParameterTabsViewState,
    sharedViewModel: SkinProductSharedViewModel,
    onNavigateToProductSelection: (Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onErrorMessage: (UiText) -> Unit
) {
    // The view state's selectedTabIndex is used only as the starting page when the pager state is
    // first created. Later changes to it do not move the pager. The page count lambda reads
    // tabs.size each time, so it follows the current list.
    val pagerState = rememberPagerState(viewState.selectedTabIndex) { viewState.tabs.size }
    // derivedStateOf makes readers recompose only when currentPage actually changes, not on every
    // scroll offset update. It needs no remember key because pagerState is the same instance for
    // the lifetime of this composable.
    val selectedTabIndex = remember { derivedStateOf { pagerState.currentPage } }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (viewState.tabs.isNotEmpty()) {
            // The flag chooses between a horizontally scrolling row and a fixed-width row that
            // divides the width evenly. Both get the same indicator, the same empty divider and
            // the same tabs.
            if (viewState.isScrollableTabRow) {
                ScrollableTabRow(
                    selectedTabIndex = selectedTabIndex.value,
                    modifier = Modifier.fillMaxWidth(),
                    edgePadding = 0.dp,
                    containerColor = MaterialTheme.colorScheme.background,
                    indicator = { tabPositions ->
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex.value])
                                .height(2.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(color_colorPrimary)
                        )
                    },
                    divider = {}
                ) {
                    // The overload is chosen by its State<Int> and PagerState parameters, and it
                    // emits only the Tab items.
                    SkinParameterTabs(
                        viewState,
                        selectedTabIndex,
                        pagerState
                    )
                }
            } else {
                TabRow(
                    selectedTabIndex = selectedTabIndex.value,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = MaterialTheme.colorScheme.background,
                    indicator = { tabPositions ->
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex.value])
                                .height(2.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(color_colorPrimary)
                        )
                    },
                    divider = {}
                ) {
                    SkinParameterTabs(
                        viewState,
                        selectedTabIndex,
                        pagerState
                    )
                }
            }


            // weight(1f) gives the pager all the height left in the Column below the tab row.
            // PageSize.Fill makes each page exactly one viewport wide.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pageSize = PageSize.Fill
            ) { idx ->
                val currentParamTab = viewState.tabs[idx]
                // The key is the page index, so each index gets its own instance from the
                // enclosing ViewModelStoreOwner, and it survives recomposition and swiping away.
                // The factory, and with it currentParamTab.id, is used only when no instance
                // exists yet under that key.
                val skinParameterViewModel: SkinParameterViewModel =
                    viewModel(
                        key = idx.toString(),
                        factory = SkinParameterViewModel.provideFactory(
                            assistedFactory = assistedViewModelFactory().skinParameterViewModelFactory(),
                            skinParameterId = currentParamTab.id
                        )
                    )

                // The product comes from the shared view model by this tab's id, so a selection
                // made elsewhere reaches the page for that parameter.
                SkinParameterScreen(
                    skinParameterViewModel,
                    sharedViewModel.getSelectedProductForParameter(currentParamTab.id),
                    currentParamTab.section,
                    onNavigateToProductSelection,
                    onNavigateToSkinStatusSettings,
                    onErrorMessage
                )
            }
        }
    }
}

/**
 * Emits one Tab for each tab entry. The selected tab shows semi-bold text in the primary colour,
 * the others regular greyish-brown text.
 */
@Composable
fun SkinParameterTabs(
    viewState: SkinParameterTabsViewState,
    selectedTabIndex: State<Int>,
    pagerState: PagerState
) {
    // The scope is tied to this composition, so a running tab-tap animation is cancelled if the
    // row leaves composition.
    val scope = rememberCoroutineScope()

    viewState.tabs.forEachIndexed { index, tab ->
        Tab(
            selected = index == selectedTabIndex.value,
            modifier = Modifier.height(50.dp),
            onClick = {
                scope.launch {
                    // The target page is tabSortOrder, not index, so a tap lands on the tab's own
                    // page only when the two match. For example, the third tab with tabSortOrder 2
                    // scrolls to page 2.
                    pagerState.animateScrollToPage(tab.tabSortOrder)
                }
            }
        ) {
            // Read from the derived pager page, so the text style updates as the user swipes, not
            // only after a tap.
            if (index == selectedTabIndex.value) {
                DefaultSemiBoldText(
                    text = tab.name,
                    textAlign = TextAlign.Center,
                    color = color_colorPrimary,
                    textSize = TextSize.SMALL.sp
                )
            } else {
                DefaultRegularText(
                    text = tab.name,
                    textAlign = TextAlign.Center,
                    color = color_greyish_brown,
                    textSize = TextSize.SMALL.sp
                )
            }
        }
    }
}
