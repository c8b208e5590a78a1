/*
 * Renders the settings screen: a padded lazy list of settings items, with a confirmation dialog
 * over it while one is pending. All state and callbacks are fixed constructor values, so the
 * caller must build a new instance whenever any of them changes, then call it as a composable with
 * the scaffold's padding. Two launched effects react to input. One passes each lifecycle event to
 * the Fitbit settings refresh, and the other hands any error to showErrorMessage. The dialog's
 * buttons lead to the confirm or cancel disconnect callbacks.
 */
package com.welvovia.claire.feature.settings

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.feature.settings.models.FitbitAdditionalSettings
import com.welvovia.claire.feature.settings.models.SettingsItem
import kotlinx.coroutines.CoroutineScope

class SettingsMainScreenContent(
    private val state: Lifecycle.Event?,
    private val updateAdditionalFitbitSettings: () -> Unit,
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val dialogConfirmation: DialogConfirmation?,
    private val settingsItems: List<SettingsItem>,
    private val fitbitAdditionalSettings: FitbitAdditionalSettings?,
    private val onConfirmDisconnectFitbit: () -> Unit,
    private val onCancelDisconnectFitbit: () -> Unit
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Keyed on the event, so this restarts only when the lifecycle event changes, not on every
        // recomposition.
        LaunchedEffect(state) {
            refreshAdditionalSettingsOnResume(state, updateAdditionalFitbitSettings)
        }

        // Also runs when errorMessage is null. A repeated equal message does not restart it until
        // the value changes, which resetErrorMessage allows.
        LaunchedEffect(errorMessage) {
            coroutineScope.showErrorMessage(
                errorMessage = errorMessage,
                resetErrorMessage = resetErrorMessage,
                scaffoldState = scaffoldState,
                context = context
            )
        }

        // Both children share this full-size box, with the dialog composed after the list.
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            LazyColumn(modifier = Modifier.padding(contentPadding)) {
                fitbitSettingsItems(
                    settingsItems = settingsItems,
                    fitbitAdditionalSettings = fitbitAdditionalSettings
                )
            }

            // Shown only while dialogConfirmation is non-null. Cancel text is always
            // general_cancel, and dismissing counts as cancelling the disconnect.
            dialogConfirmation?.let {
                DialogBox(
                    titleResId = it.titleResId,
                    messageText = stringResource(it.messageResId),
                    actionButtonResId = it.actionButtonResId,
                    cancelButtonResId = R.string.general_cancel,
                    onActionButtonClicked = { onConfirmDisconnectFitbit() },
                    onDismiss = { onCancelDisconnectFitbit() }
                )
            }
        }
    }

}
