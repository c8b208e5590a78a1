/*
 * Shows a pending error in the scaffold's snackbar. When invoked with a non-null error, it clears
 * the error through the callback and then launches the snackbar in the given scope.
 */
package com.welvovia.claire.feature.settings

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FemaleHealthErrorSnackbarEffect(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) {

    operator fun invoke() {
        errorMessage?.let {
            // The reset runs synchronously before the launch, so it happens right away, not after
            // the snackbar closes.
            resetErrorMessage()
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
            }
        }
    }
}
