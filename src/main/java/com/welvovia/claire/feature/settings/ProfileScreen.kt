/*
 * Builds the profile tab in Jetpack Compose. The first ProfileScreen reads four state flows from
 * ProfileViewModel and maps the view model's navigation events to callbacks. It then passes plain
 * values and lambdas to a stateless ProfileScreen overload. That overload reloads profile and
 * firmware data when the lifecycle reports ON_RESUME, and lays out its rows in a LazyColumn:
 * profile card, optional firmware card, an achievement card, settings rows and a logout button.
 * The smaller composables below draw those rows, and the preview feeds the stateless overload
 * sample data.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle

import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.CapsuleButton
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_firmware_update
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.feature.settings.composables.NextAchievementCard
import com.welvovia.claire.feature.settings.composables.ProfileCard
import com.welvovia.claire.feature.settings.composables.ProfileSettingsView
import com.welvovia.claire.feature.settings.models.ProfileData
import com.welvovia.claire.feature.settings.models.ProfileSettingsItem

@Composable
fun ProfileScreen(
  viewModel: ProfileViewModel,
  onNavigateToFirmwareUpdate: () -> Unit,
  onNavigateToAchievements: () -> Unit,
  onNavigateToSettings: () -> Unit,
  onNavigateToSupport: () -> Unit,
  onNavigateToLegal: () -> Unit,
  onLogoutClicked: () -> Unit,
) {
    // Each value is a delegated State, so a new emission from any of these four flows recomposes
    // the screen.
    val profileData by viewModel.profileData.collectAsStateWithLifecycle()
    val isFirmwareUpdateAvailable by viewModel.isFirmwareUpdateAvailable.collectAsStateWithLifecycle()
    val achievementData by viewModel.achievementData.collectAsStateWithLifecycle()
    val profileSettingsItems by viewModel.profileSettingsItems.collectAsStateWithLifecycle()

    // The content passes view model method references rather than the view model itself, so the
    // overload below stays stateless and can be previewed with empty lambdas.
    Scaffold(
        topBar = { NavBar() },
        content = {
            val event = viewModel.event
            OnEvent(event = event, onEvent = remember(onNavigateToSettings, onNavigateToSupport, onNavigateToLegal) {
                { profileEvent: ProfileEvent ->
                    when (profileEvent) {
                        // Only these three events become navigation, and every other ProfileEvent
                        // falls into the empty else branch. The handler is remembered with the
                        // three callbacks as keys, so it is rebuilt only when one of them changes.
                        ProfileEvent.NavigateToSettings -> onNavigateToSettings()
                        ProfileEvent.NavigateToSupport -> onNavigateToSupport()
                        ProfileEvent.NavigateToLegal -> onNavigateToLegal()
                        else -> {}
                    }
                }
            })
            ProfileScreen(
                profileData,
                viewModel::loadProfileData,
                isFirmwareUpdateAvailable,
                onNavigateToFirmwareUpdate,
                viewModel::checkFirmwareUpdateAvailability,
                achievementData,
                onNavigateToAchievements,
                profileSettingsItems,
                onLogoutClicked)
        }
    )
}

/**
 * Stateless layout. achievementData pairs a count with the next achievement, if any, and
 * profileSettingsItems may be null, in which case no settings rows are shown.
 */
@Composable
fun ProfileScreen(
    data: ProfileData?,
    getProfileData: () -> Unit,
    isFirmwareUpdateAvailable: Boolean,
    onFirmwareUpdateClick: () -> Unit,
    checkFirmwareUpdateAvailability: () -> Unit,
    achievementData: Pair<Int, NextAchievementData?>,
    onNavigateToAchievements: () -> Unit,
    profileSettingsItems: List<ProfileSettingsItem>?,
    onLogoutClicked: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The value is compared with Lifecycle.Event.ON_RESUME below, so it holds the latest lifecycle
    // event. Because LaunchedEffect is keyed on it, the effect restarts each time that event
    // changes.
    val currentLifecycleState = lifecycleOwner.lifecycle.observeAsState().value

    // Refresh profile and firmware state whenever the screen is resumed
    LaunchedEffect(currentLifecycleState) {
        // Both loaders are plain lambdas started one after the other. Other events, such as
        // ON_PAUSE, restart the effect but do nothing.
        if (currentLifecycleState == Lifecycle.Event.ON_RESUME) {
            getProfileData()
            checkFirmwareUpdateAvailability()
        }
    }

    LazyColumn {
        item { ProfileCard(data) }
        if (isFirmwareUpdateAvailable) {
            item { FirmwareUpdateCard(onFirmwareUpdateClick) }
        }
        // Worked cases: (3, next) shows NextAchievementCard; (3, null) shows no card; (0, null)
        // shows AllAchievementsCompleted; (-1, null) shows nothing; (0, next) also shows nothing,
        // because the else branch needs a null second value.
        if (achievementData.first > 0) {
            achievementData.second?.let { nextAchievement ->
                item { NextAchievementCard(nextAchievement, onNavigateToAchievements) }
            }
        } else if (achievementData.first != -1 && achievementData.second == null) {
            item { AllAchievementsCompleted(onNavigateToAchievements) }
        }

        if (profileSettingsItems != null) {
            // Each settings item gets its own lazy item. The flag is true only for the last index,
            // so with three items only index 2 gets true. An empty list adds no rows.
            profileSettingsItems.forEachIndexed { index, item ->
                item { ProfileSettingsView(item, index == profileSettingsItems.size - 1) }
            }
        }
        // Logout is added unconditionally, so it is always the last row.
        item { LogoutItem(onLogoutClicked) }
    }
}

/**
 * Card of fixed 260 dp height, with an image behind a centred title, message and button that opens
 * the achievements.
 */
@Composable
fun AllAchievementsCompleted(onClick: () -> Unit) {
    Card (
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the drawable to the image's bounds without keeping its aspect
            // ratio.
            Image(
                painter = painterResource(R.drawable.achievements_all),
                contentScale = ContentScale.FillBounds,
                contentDescription = "All achievements completed"
            )
            // Later children of a Box are drawn on top, so this column sits over the image.
            // SpaceEvenly spreads its three children down the padded card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DefaultBoldText(
                    text = stringResource(R.string.achievements_title),
                    textSize = TextSize.EXTRA_LARGE.sp
                )
                DefaultRegularText(
                    text = stringResource(R.string.achievements_completed),
                    textAlign = TextAlign.Center)
                PrimaryButton(
                    text = stringResource(R.string.achievements_show),
                    width = ButtonWidth.INTRINSIC,
                    onClick = onClick
                )
            }

        }
    }
}

/**
 * Tapping anywhere on the card and pressing its button both call the same onClick.
 */
@Composable
fun FirmwareUpdateCard(onClick: () -> Unit) {
    Card (
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Draws an 8 dp filled dot in the firmware-update colour as a status marker before the
            // title.
            Canvas(
                modifier = Modifier
                    .size(8.dp),
                onDraw = { drawCircle(color = color_firmware_update) }
            )
            // weight(1f) gives the title all the width left in the row, which pushes the button to
            // the end.
            DefaultSemiBoldText(
                text = stringResource(R.string.firmware_update_available_title),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                color = color_firmware_update
            )
            // The button label is uppercased at runtime, so the string resource can stay in normal
            // case.
            CapsuleButton(
                title = stringResource(R.string.profile_firmware_update_update_button).uppercase(),
                backgroundColor = color_firmware_update,
                width = ButtonWidth.SMALL,
                onClick = onClick
            )
        }
    }
}

/**
 * Top bar of the profile tab, showing its localized title.
 */
@Composable
private fun NavBar() {
    ColoredAppBar(title = stringResource(R.string.tabbar_profile_title))
}

/**
 * Full-width text button with 16 dp padding that hands the tap straight to onLogoutClicked.
 */
@Composable
private fun LogoutItem(onLogoutClicked: () -> Unit) {
    TextButton(
        onClick = onLogoutClicked,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        DefaultSemiBoldText(text = stringResource(R.string.profile_logout))
    }
}

/**
 * Preview of the stateless overload. It has no firmware card, and Pair(10, null) takes the
 * count-above-zero branch with no next achievement, so no achievement card appears. Null settings
 * items leave only the profile card and logout row.
 */
@Preview
@Composable
fun Preview_ProfileScreen() {
    // Two sample properties, height and weight, pairing an icon, a label, a number and a unit
    // string.
    val profileProps = listOf(
        ProfileData.ProfileProperty(
            R.drawable.profile_height,
            R.string.sign_up_height,
            180,
            value = HeightUnit.CM.toString()
        ),
        ProfileData.ProfileProperty(
            R.drawable.profile_weight,
            R.string.sign_up_weight,
            80,
            value = WeightUnit.KG.toString()
        )
    )
    // Fields are passed by position, so their order must match ProfileData's constructor.
    val data = ProfileData(
        "First Name",
        "Sur name",
        "email@domain.nnn",
        "Some full address",
        "1234",
        profileProps
    )
    SkinlyTheme {
        ProfileScreen(
            data,
            {},
            isFirmwareUpdateAvailable = false,
            {},
            {},
            Pair(10, null),
            {},
            null,
            {}
        )
    }
}
