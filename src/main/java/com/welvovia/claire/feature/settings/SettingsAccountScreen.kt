/*
 * Renders the account settings screen in Compose. The stateful SettingsAccountScreen collects the
 * view model's item list and wraps the content in a Scaffold with an app bar. It also forwards the
 * delete-account event to the navigation callback. The stateless overload then shows either a
 * fixed account-management block for Skinly at Home users, or one row per settings item. The
 * contact text goes through a classic TextView so that email addresses and phone numbers become
 * tappable links.
 */
package com.welvovia.claire.feature.settings

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.settings.models.SettingsItem
import com.welvovia.claire.feature.settings.models.SettingsType

@Composable
fun SettingsAccountScreen(
    viewModel: SettingsAccountViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToDeleteAccount: () -> Unit
) {
    // Each new list the view model emits recomposes this screen with the updated items.
    val settingsItems by viewModel.settingsItems.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ColoredAppBar(
                title = stringResource(id = R.string.settings_account_title),
                onNavigateUp = onNavigateUp
            )
        }
    ) { _ ->
        com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
            if (event == SettingsAccountEvent.NavigateToDeleteAccount) {
                // Only this event type triggers navigation; any other event is ignored here.
                onNavigateToDeleteAccount()
            }
        }

        SettingsAccountScreen(settingsItems = settingsItems, isSkinlyAtHomeUser = viewModel.isSkinlyAtHomeUser)

    }
}

@Composable
fun SettingsAccountScreen(
    settingsItems: List<SettingsItem>,
    isSkinlyAtHomeUser: Boolean,
) {
    LazyColumn {
        // When the flag is true, the settings items are not shown at all and a single fixed block
        // appears instead. Otherwise each item gets its own row, and an empty list gives an empty
        // column.
        if (isSkinlyAtHomeUser) {
            item {
                AccountManagementSkinlyAtHome()
            }
        } else {
            items(items = settingsItems) { item ->
                SettingsListItem(settingsItem = item)
            }
        }
    }
}

@Composable
fun AccountManagementSkinlyAtHome() {

    Column(
        modifier = Modifier.padding(horizontal = 51.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DefaultRegularText(
            text = stringResource(id = R.string.settings_account_management_section_label),
            textAlign = TextAlign.Center,
            textSize = TextSize.EXTRA_LARGE.sp,
        )

        DefaultRegularText(
            text = stringResource(id = R.string.settings_account_management_text_s4c),
            textAlign = TextAlign.Center,
        )

        DefaultLinkifyTextView(text = stringResource(R.string.menu_contact_info))
    }
}

@Composable
fun DefaultLinkifyTextView(
    modifier: Modifier = Modifier,
    text: String
) {
    // The factory runs only when the view is first created, and there is no update block, so later
    // changes to text do not reach the existing TextView.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).also { textView ->
                textView.typeface = ResourcesCompat.getFont(context, com.welvovia.claire.core.views.R.font.avenir_next_regular)
                textView.text = text
                textView.gravity = Gravity.CENTER
                // Linkify scans the text already set, so this call must come after the text
                // assignment.
                LinkifyCompat.addLinks(textView, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
                // Without this movement method, the link spans would be drawn but would not
                // respond to taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        },
    )
}

@Composable
fun Preview_SettingsAccountScreen() {

    // Only the type, icon and title are named; the last two positional arguments are passed as
    // null.
    val settingsItems = listOf(
        SettingsItem(
            type = SettingsType.DELETE_ACCOUNT,
            imageResId = R.drawable.ic_settings_delete_account,
            titleResId = R.string.settings_delete_account_title,
            null,
            null
        ),
    )

    SkinlyTheme {
        // Passing false selects the per-item list, so the preview shows the single delete-account
        // row.
        SettingsAccountScreen(settingsItems, isSkinlyAtHomeUser = false)
    }


}
