/*
 * Shows a profile as a scrollable list in which each section gets a header item followed by one
 * item per row, and each row pairs a localized label with its value. The overload that takes the
 * view model collects its profile details list into state and passes it to the stateless overload.
 * A new list therefore recomposes the whole list. Headers and rows each end with a full-width 1dp
 * separator, and the previews draw both pieces inside the app theme.
 */
package com.welvovia.claire.feature.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.feature.settings.models.ProfileDetails
import com.welvovia.claire.feature.settings.models.ProfileInputType
import com.welvovia.claire.feature.settings.R

@Composable
fun ProfileDetailsScreen(
    viewModel: ProfileDetailsViewModel,
    onNavigateUp: () -> Unit,
) {
    // The by delegation reads the collected state's current value, so each new list it receives
    // recomposes this function and the stateless screen it calls.
    val profileDetails by viewModel.profileDetails.collectAsStateWithLifecycle()

    ProfileDetailsScreen(onNavigateUp, profileDetails)
}


@Composable
fun ProfileDetailsScreen(onNavigateUp: () -> Unit, profileDetails: List<ProfileDetails>) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ColoredAppBar("Edit profile", onNavigateUp = onNavigateUp)
        },
        content = { _ ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Every header and every row is added as its own lazy item rather than one item
                // per section. An empty list leaves only the app bar, and a section with no rows
                // shows just its header. For example, two sections of three rows give eight items.
                profileDetails.forEach { details ->
                    item {
                        // The section header is a string resource id, resolved to text inside
                        // ProfileHeader.
                        ProfileHeader(details.sectionHeader)
                    }
                    details.rows.forEach { row ->
                        item {
                            ProfileRow(row)
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun ProfileHeader(@StringRes textResId: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color_background_color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            text = stringResource(id = textResId),
        )
        // This 1dp line uses the separator color to divide the header from the first row below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color_separator_light)
        )
    }
}

@Preview
@Composable
fun Preview_ProfileHeader() {
    SkinlyTheme {
        ProfileHeader(R.string.sign_up_gender)
    }
}

@Composable
fun ProfileRow(detailRow: ProfileDetails.ProfileDetailRow) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color_background_color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f lets the label take whatever width the value leaves, which pushes the
            // value to the right edge. A long value narrows the label instead of being cut off
            // first.
            DefaultRegularText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = detailRow.labelStringResourceId),
            )

            DefaultSemiBoldText(
                text = detailRow.value,
                color = color_colorPrimary,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color_separator_light)
        )
    }
}

@Preview
@Composable
fun Preview_ProfileRow() {
    // The sample row reuses an existing label resource with a fixed placeholder value, so the
    // preview needs no view model.
    val detailRow = ProfileDetails.ProfileDetailRow(R.string.sign_up_gender, "VALUE", ProfileInputType.TEXT)
    SkinlyTheme {
        ProfileRow(detailRow)
    }
}
