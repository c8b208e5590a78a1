/*
 * Renders the body of the product usage scaffold from state and callbacks captured as constructor
 * values, and the instance is invoked with the scaffold's padding values. A keyed effect turns
 * each new error message into a snackbar, clearing the message through the supplied reset callback
 * first. Once loading has finished, the list data and list callbacks are forwarded unchanged to
 * ProductUsageVisibleContent, which is built afresh on every recomposition and invoked at once.
 */
package com.welvovia.claire.feature.tracking.productusage

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Scaffold body: reports errors and shows the product list when not loading.
 */
internal class ProductUsageScaffoldContent(
    private val errorMessage: ErrorMessage?,
    private val isLoading: Boolean,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val sections: Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>,
    private val trackingDate: LocalDate,
    private val viewState: ProductUsageViewState,
    private val onEditClicked: (Int) -> Unit,
    private val onDoneClicked: (Int) -> Unit,
    private val onAddProductClicked: (Int) -> Unit,
    private val onItemClick: (TranslatedProductItemInfo, CustomizeMode) -> Unit,
    private val onSaveClicked: () -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelClicked: () -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Keyed on errorMessage, so the effect restarts only when a different message arrives; a
        // null message still runs the effect but shows nothing.
        LaunchedEffect(errorMessage) {
            ProductUsageErrorEffect(
                errorMessage = errorMessage,
                reset = resetErrorMessage,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState,
                context = context
            )
        }

        // isLoading.not() is the condition handed to Visibility, and the list is rebuilt from the
        // current constructor values each time this body recomposes.
        Visibility(isLoading.not()) {
            ProductUsageVisibleContent(
                sections = sections,
                trackingDate = trackingDate,
                viewState = viewState,
                onEditClicked = onEditClicked,
                onDoneClicked = onDoneClicked,
                onAddProductClicked = onAddProductClicked,
                onItemClick = onItemClick,
                onSaveClicked = onSaveClicked,
                isPresentingDialog = isPresentingDialog,
                onCancelClicked = onCancelClicked
            )()
        }
    }
}

/**
 * Clears the message first, so the same error is not shown twice, then shows it as a snackbar.
 */
private fun ProductUsageErrorEffect(
    errorMessage: ErrorMessage?,
    reset: () -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context
) {
    errorMessage?.let {
        reset()
        // The snackbar runs in the passed coroutineScope rather than the effect's own, so it keeps
        // going even if clearing the message changes the key and cancels the effect; showSnackbar
        // suspends until the snackbar is dismissed.
        coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar(it.toString(context)) }
    }
}
