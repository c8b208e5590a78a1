/*
 * Renders the account-deletion screen as a Compose Scaffold whose image, title, descriptions and
 * action label all come from resource ids in the view model's deleteAccountState. The view model
 * drives the screen: a DeleteAccountFinished event closes it through onDismiss, and a non-null
 * error is shown once in a snackbar and then cleared. The action button and a loading indicator
 * share one slot and swap on isBusy, while the cancel button and the app bar's back arrow both
 * call onDismiss. A wrapper composable hosts the screen inside SkinlyTheme with a Hilt-provided
 * view model and no-op callbacks.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.MarkdownTextWithLink
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme

import kotlinx.coroutines.launch

@Composable
fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    onDismiss: () -> Unit,
    onSupportLinkClicked: (url: String) -> Unit,
) {

    // The snackbar is launched in this composition-bound scope, so the effect body returns at once
    // instead of suspending until the snackbar is dismissed.
    val coroutineScope = rememberCoroutineScope()
    // Holds the snackbar host state that error messages are shown through.
    val state = rememberScaffoldState()

    // Formats the first name into the title when it is known
    @Composable
    fun getTitle(viewModel: DeleteAccountViewModel): String {
        // When firstName is set, the title resource is used as a format string, so a title such as
        // "Goodbye, %s" gets the name filled in. Without a name the raw string is returned, so any
        // placeholder would stay literal.
        return if (viewModel.deleteAccountState.firstName != null) {
            stringResource(viewModel.deleteAccountState.titleResId).format(
                viewModel.deleteAccountState.firstName
            )
        } else
            return stringResource(viewModel.deleteAccountState.titleResId)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = state,
        topBar = {
            AppBar(
                title = stringResource(R.string.delete_account_title),
                onBackClicked = onDismiss
            )
        },
        content = {
            com.welvovia.claire.core.views.OnEvent(viewModel.event) {
                // Only DeleteAccountFinished is acted on. Every other event is ignored here.
                when (it) {
                    DeleteAccountEvent.DeleteAccountFinished -> {
                        onDismiss()
                    }
                    else -> {
                    }
                }
            }
            LaunchedEffect(key1 = viewModel.error) {
                // The effect reruns whenever error changes. The message is copied before
                // resetErrorMessage is called, so the snackbar text survives the reset. An error
                // with no message shows an empty snackbar.
                if (viewModel.error != null) {
                    val message = viewModel.error?.message ?: ""
                    viewModel.resetErrorMessage()
                    coroutineScope.launch {
                        state.snackbarHostState.showSnackbar(message)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),

                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // weight(1f) gives the list all height the buttons leave free. The content scrolls
                // while the buttons stay at the bottom of the column.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Image(
                            modifier = Modifier
                                .height(184.dp)
                                .padding(top = 24.dp),
                            painter = painterResource(id = viewModel.deleteAccountState.imageResId),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                    }
                    item {
                        DefaultSemiBoldText(
                            text = getTitle(viewModel),
                            textAlign = TextAlign.Center,
                            textSize = 28.sp
                        )
                    }
                    item {
                        // With no first description this item renders nothing. The linked variant
                        // is picked only when linkDescription1ResId is set.
                        viewModel.deleteAccountState.description1ResId?.let { description ->

                            if (viewModel.deleteAccountState.linkDescription1ResId != null) {
                                // Precondition: urlResId must be non-null whenever
                                // linkDescription1ResId is set, or this !! throws during
                                // composition.
                                val url = stringResource(viewModel.deleteAccountState.urlResId!!)
                                val linkDescription =
                                    viewModel.deleteAccountState.linkDescription1ResId

                                // The url is resolved during composition, so the click handler
                                // passes a ready string rather than a resource id.
                                MarkdownTextWithLink(
                                    description,
                                    linkDescription!!,
                                    onLinkClicked = {
                                        onSupportLinkClicked(url)
                                    },
                                )
                            } else {
                                DefaultRegularText(
                                    text = (stringResource(description)),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    item {
                        // The second description is rendered in semibold and skipped entirely when
                        // its id is null.
                        viewModel.deleteAccountState.description2ResId?.let { description ->
                            DefaultSemiBoldText(
                                text = (stringResource(description)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // This and the next Visibility are mutually exclusive on isBusy. The indicator
                    // replaces the button in the same Box while work runs, and both are hidden
                    // when isActionButtonVisible is false.
                    Visibility(visible = viewModel.isActionButtonVisible && !viewModel.isBusy) {
                        PrimaryButton(
                            text = stringResource(id = viewModel.deleteAccountState.actionButtonResId),
                            onClick = viewModel.onActionButtonClicked
                        )
                    }
                    Visibility(
                        visible = viewModel.isActionButtonVisible && viewModel.isBusy,
                        content = {
                            DeleteAccountLoadingIndicator()
                        }
                    )
                }

                // Cancel dismisses directly without telling the view model.
                Visibility(visible = viewModel.isCancelButtonVisible) {
                    SecondaryButton(
                        modifier = Modifier.padding(bottom = 24.dp),
                        text = stringResource(id = R.string.general_cancel),
                        onClick = onDismiss
                    )
                }
            }
        }
    )
}

/**
 * Hosts the screen in the app theme with a Hilt view model. Dismissing and tapping the link do
 * nothing here because both callbacks are empty.
 */
@Composable
fun MyComposable() {
    SkinlyTheme {
        DeleteAccountScreen(
            hiltViewModel(),
            onDismiss = {},
            onSupportLinkClicked = {},
        )
    }
}
