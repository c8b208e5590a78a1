/*
 * Shows a pending error in the scaffold's snackbar. When a message is present, it is cleared
 * through the callback and then displayed. With no message, the effect does nothing.
 */
package com.welvovia.claire.feature.achievements

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AchievementsErrorEffect(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        errorMessage?.let {
            // The message is reset before the snackbar is launched, so it is already cleared by
            // the time the snackbar appears.
            resetErrorMessage()
            // showSnackbar suspends until the snackbar is dismissed. It therefore runs in the
            // constructor's coroutineScope rather than in the invoke argument, and invoke returns
            // at once.
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(it.toString(context))
            }
        }
    }
}
