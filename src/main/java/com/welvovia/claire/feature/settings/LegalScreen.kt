/*
 * Shows the legal links screen: a top app bar over a list of rows that each open a web page when
 * tapped. The overload taking the view model collects its option list with lifecycle awareness and
 * passes it to the stateless overload. The stateless overload turns each option's URL resource id
 * into a string during composition and gives the row a click handler that opens it.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle

@Composable
fun LegalScreen(
    viewModel: LegalViewModel,
    onNavigateUp: () -> Unit
) {
    val legalOptions by viewModel.legalOptions.collectAsStateWithLifecycle()

    LegalScreen(
        onBackButtonClicked = onNavigateUp,
        legalOptions = legalOptions
    )
}

@Composable
fun LegalScreen(
    onBackButtonClicked: () -> Unit,
    legalOptions: List<SupportOption>?,
) {
    val uriHandler = LocalUriHandler.current

    // stringResource can only run during composition, so this extension is called while building
    // the item, not inside the click lambda; a null id gives null.
    @Composable
    fun Int?.getUrlString(): String? {
        return this?.let {
            stringResource(id = it)
        }
    }

    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            ColoredAppBar(
                title = stringResource(R.string.legal_title),
                onNavigateUp = onBackButtonClicked,
            )
        }
    ) { _ ->
        LazyColumn {
            // While the list is null, no items are added and the column is empty.
            legalOptions?.forEach { option ->
                item {
                    val url = option.urlResId.getUrlString()
                    SupportRow(
                        modifier = Modifier.clickable {
                            // If the option has no URL, tapping the row does nothing.
                            url?.let { uriHandler.openUri(it) }
                        },
                        supportOption = option
                    )
                }
            }
        }
    }
}
