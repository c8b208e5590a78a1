/*
 * Builds the support screen in Compose. The first SupportScreen reads supportOptions and
 * displayContactDetails from SupportViewModel as state and hands them to the second overload,
 * which draws only from its parameters. That overload shows either a contact-information text or a
 * list of SupportRow entries. Each row resolves its optional URL resource to a string and passes
 * it to onOpenWebPage when tapped.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.color_separator_light

@Composable
fun SupportScreen(
    viewModel: SupportViewModel,
    onNavigateUp: () -> Unit,
    onOpenWebPage: (String) -> Unit
) {
    // These values are read through State delegation during composition, so a change to either one
    // recomposes the screen with the new value.
    val supportOptions by viewModel.supportOptions.collectAsStateWithLifecycle()
    val displayContactDetails by viewModel.displayContactDetails.collectAsStateWithLifecycle()

    // onNavigateUp becomes the back-button handler, and the arguments follow the positional order
    // of the stateless overload's parameters.
    SupportScreen(onNavigateUp, supportOptions, onOpenWebPage, displayContactDetails)
}

@Composable
fun SupportScreen(
    onBackButtonClicked: () -> Unit,
    supportOptions: List<SupportOption>?,
    onOpenWebPage: (String) -> Unit,
    displayContactDetails: Boolean
) {
    Scaffold (
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            ColoredAppBar(
                title = stringResource(id = R.string.support_title),
                onNavigateUp = onBackButtonClicked
            )
        }
    ) {
        // The two branches exclude each other: while contact details are shown, supportOptions is
        // not read at all.
        if (displayContactDetails) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                DefaultLinkifyTextView(
                    modifier = Modifier
                        .padding(bottom = 50.dp), text = stringResource(R.string.menu_contact_info)
                )
            }
        } else {
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null list renders an empty column, the same as an empty list does.
                supportOptions?.forEach { supportOption ->
                    val url: String? = getUrlString(supportOption.urlResId)

                    SupportRow(
                        modifier = Modifier.clickable {
                            // Options without a URL resource still get the clickable modifier, but
                            // tapping them does nothing.
                            if (url != null) {
                                onOpenWebPage(url)
                            }
                        },
                        supportOption = supportOption
                    )
                }
            }
        }
    }
}

/**
 * Returns null when the option has no URL resource, otherwise the string that the resource id
 * points to.
 */
@Composable
private fun getUrlString(urlResId: Int?): String? {
    return if (urlResId == null) null else stringResource(urlResId)
}

@Composable
fun SupportRow(
    modifier: Modifier = Modifier,
    supportOption: SupportOption
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier, and with it the click handler, is applied to this row only, so
        // the separator below is not part of the tap target.
        Row(
            modifier = modifier
                .height(64.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(32.dp),
                painter = painterResource(id = supportOption.imageResId),
                contentDescription = null,
            )
            // weight(1f) gives the title the width left after the icon, the chevron and the two 24
            // dp gaps, which keeps the chevron at the row's end.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultSemiBoldText(
                    text = stringResource(id = supportOption.titleResId),
                    textSize = TextSize.LARGE.sp
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
            )
        }
        // A 1 dp separator is drawn under every row, including the last one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = color_separator_light)
        )
    }
}
