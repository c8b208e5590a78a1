/*
 * Lets the user give a product a photo and a name, then save it as a custom product. The stateful
 * overload collects the view model's state and pushes it into a stateless overload. It also
 * collects error messages and events, and re-checks the photo on each resume. The stateless
 * overload draws everything from CustomProductViewState and sends every user action back up
 * through callbacks. It keeps only local UI state: the leave-dialog flag and the previous keyboard
 * visibility. The preview renders the stateless screen with a sample state built from a drawable.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.keyboardAsState
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.tracking.productusage.R

/**
 * Binds the view model to the navigation callbacks. On back, the photo is deleted before
 * onBackClicked runs. On close, it is deleted and onDismiss is called before onCloseClicked runs,
 * so view-model cleanup always happens before navigation leaves the screen.
 */
@Composable
fun CustomProductDetailsScreen(
    viewModel: CustomProductDetailsViewModel,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onNavigateToProductPhoto: () -> Unit,
    onCustomProductAdded: () -> Unit,
) {
    // Recomposes the screen every time the view model's viewState emits a new value.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Holds the latest lifecycle event, not a lifecycle state, and serves as the key of the resume
    // effect below.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState().value
    val context = LocalContext.current
    // Remembered so that the error collector and the Scaffold's SnackbarHost share one instance
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on onCustomProductAdded so that a new callback from the caller replaces the handler
    // instead of leaving a stale one.
    val onEvent = remember(onCustomProductAdded) {
        { event: CustomProductEvent ->
            when (event) {
                CustomProductEvent.CustomProductAdded -> {
                    onCustomProductAdded()
                }
            }
        }
    }

    // Hands the remembered handler to OnEvent, so the same lambda instance is passed on every
    // recomposition until the callback changes.
    com.welvovia.claire.core.views.OnEvent(viewModel.event, onEvent)

    // Restarts every time the lifecycle event changes, but only ON_RESUME triggers a check, for
    // example when the screen becomes visible again after another screen was on top.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
            // Check current photo state again
            viewModel.checkProductPhoto(context)
        }
    }

    // Keyed on Unit, so collection starts once and lasts as long as the screen is composed.
    // showSnackbar suspends until the snackbar is dismissed, so several errors are shown one after
    // another.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect {
            snackbarHostState.showSnackbar(it.asString(context))
        }
    }

    // The context-dependent view-model calls are wrapped in lambdas so the stateless overload
    // never needs a view model or a Context.
    CustomProductDetailsScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onBackClicked = {
            viewModel.onDeletePhoto(context)
            onBackClicked()
        },
        onCloseClicked = {
            viewModel.onDeletePhoto(context)
            viewModel.onDismiss()
            onCloseClicked()
        },
        onDeletePhoto = { viewModel.onDeletePhoto(context) },
        onNavigateToProductPhoto = onNavigateToProductPhoto,
        onProductNameChanged = viewModel::onProductNameChanged,
        onProductNameEditEnded = viewModel::onProductNameEditEnded,
        saveCustomProduct = { viewModel.saveCustomProduct(context) },
    )
}

/**
 * Stateless overload, which is also used by the preview. It reads only viewState and reports all
 * changes through the callbacks.
 */
@Composable
fun CustomProductDetailsScreen(
    viewState: CustomProductViewState,
    snackbarHostState: SnackbarHostState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onDeletePhoto: () -> Unit,
    onNavigateToProductPhoto: () -> Unit,
    onProductNameChanged: (String) -> Unit,
    onProductNameEditEnded: () -> Unit,
    saveCustomProduct: () -> Unit,
) {
    // Shared by the name field and the two buttons below. The customize button moves focus into
    // the field, and the add button frees it before saving.
    val productNameFocusRequester = remember { FocusRequester() }
    // Rebuilt on every recomposition and passed to the leave dialog. The four string resources
    // supply its title, description and two button labels.
    val confirmationDialogContent = DialogConfirmation(
        R.string.barcode_result_leave_popup_title,
        R.string.barcode_result_leave_popup_description,
        null,
        R.string.barcode_result_leave_popup_leave_button,
    )
    // The app bar's close button only sets this flag. The real close happens in the dialog's
    // confirm action.
    val showConfirmationDialog = remember { mutableStateOf(false) }
    val keyboardIsOpen by keyboardAsState()
    // Holds the previous keyboard visibility so that only an open-to-closed change ends editing.
    // Starting false, the sequence false, true, false calls onProductNameEditEnded once, on the
    // final false.
    val keyboardWasOpen = remember { mutableStateOf(false) }

    // Closing the keyboard ends the product name editing
    LaunchedEffect(keyboardIsOpen) {
        if (keyboardWasOpen.value && !keyboardIsOpen) {
            onProductNameEditEnded()
        }
        keyboardWasOpen.value = keyboardIsOpen
    }

    // The whole screen is wrapped so the overlay can cover it while viewState.isBusy() returns
    // true.
    ProgressOverlay(isLoading = viewState.isBusy) {
        // The same limit feeds both the character counter and the field's maxLength, so the two
        // always agree.
        val productNameMaxChars = 30
        // A product group image counts as a photo just like a user photo. This flag gates the add
        // button.
        val isPhotoAvailable = viewState.productPhoto != null || viewState.productGroupImageResId != null

        Scaffold(
            topBar = {
                AppBar(
                    title = stringResource(id = R.string.product_usage_add_product_title),
                    onBackClicked = {
                        onBackClicked()
                    },
                    onCloseClicked = {
                        showConfirmationDialog.value = true
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(
                        start = MaterialTheme.sizing.xLarge,
                        end = MaterialTheme.sizing.xLarge,
                    )
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null description renders as empty text, which keeps the layout stable.
                DefaultRegularText(
                    modifier = Modifier.padding(bottom = MaterialTheme.sizing.medium),
                    text = viewState.description?.asString() ?: "",
                    textAlign = TextAlign.Center,
                )

                val overlayImageModifier = Modifier.size(140.dp)
                // The image box opens the photo flow only when there is no product group image.
                // With a group image, tapping does nothing.
                Box(
                    modifier = if (viewState.productGroupImageResId == null) {
                        overlayImageModifier.then(Modifier.noRippleClickable { onNavigateToProductPhoto() })
                    } else {
                        overlayImageModifier
                    },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A user photo takes priority over any other image. It fills the 140 dp box
                    // with rounded corners and gets a delete button.
                    viewState.productPhoto
                        ?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = "Custom product",
                                modifier = Modifier
                                    .matchParentSize()
                                    .clip(RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium)),
                            )

                            // The delete button is shifted 100 dp right and 30 dp up from the
                            // box's top-start corner, placing it at the photo's upper edge.
                            OutlinedButton(
                                onClick = onDeletePhoto,
                                modifier = Modifier.offset(x = 100.dp, y = (-30).dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.Transparent,
                                ),
                                border = null,
                                content = {
                                    Icon(
                                        imageVector = Icons.Rounded.Cancel,
                                        contentDescription = null,
                                    )
                                }
                            )
                        }
                        ?: run {
                            // Without a user photo, getImageResource shows the product group image
                            // if one is set, and the add-photo drawable otherwise.
                            Image(
                                painter = painterResource(id = viewState.getImageResource()),
                                contentDescription = "Add photo"
                            )
                        }
                }

                // Fills the counter string with the current length, counting null as 0, and the
                // limit. For the name "Cream", the arguments are 5 and 30.
                DefaultRegularText(
                    text = String.format(
                        stringResource(id = R.string.barcode_result_character_counter),
                        viewState.productName?.length ?: 0,
                        productNameMaxChars,
                    ),
                )

                Box(
                    modifier = Modifier.padding(
                        start = MaterialTheme.sizing.large,
                        top = MaterialTheme.sizing.large,
                        end = MaterialTheme.sizing.large,
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The placeholder appears only for an empty string. A null name gives false
                    // here, so no placeholder is shown for null.
                    val isNoProductName = viewState.productName?.isEmpty() ?: false
                    if (isNoProductName) {
                        // Drawn beneath the text field in the same centered Box, so it reads as a
                        // hint behind the transparent field.
                        DefaultRegularText(
                            modifier = Modifier.fillMaxSize(),
                            text = stringResource(id = R.string.barcode_result_name_placeholder),
                            textAlign = TextAlign.Center,
                            color = color_warm_grey,
                            textSize = TextSize.XXL.sp,
                        )
                    }

                    // A null name is shown as empty. The field caps input at 30 characters, and
                    // its hidden indicators let the placeholder show through.
                    MaterialTextField(
                        modifier = Modifier.focusRequester(productNameFocusRequester),
                        value = viewState.productName ?: "",
                        onValueChange = { onProductNameChanged(it) },
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                        maxLength = productNameMaxChars,
                    )
                }

                // Takes up the leftover vertical space so the action buttons are pushed toward the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = MaterialTheme.sizing.large),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only moves focus into the name field. The edit is reported as finished
                    // later, when the keyboard closes.
                    SecondaryButton(
                        modifier = Modifier.padding(top = MaterialTheme.sizing.superLarge),
                        text = stringResource(id = R.string.barcode_result_customize_product_name_button),
                        isEnabled = true,
                        width = ButtonWidth.WIDE,
                        onClick = {
                            productNameFocusRequester.requestFocus()
                        },
                    )

                    // Needs both a photo or group image and a non-empty name. Focus is freed
                    // before saveCustomProduct runs.
                    PrimaryButton(
                        modifier = Modifier.padding(vertical = MaterialTheme.sizing.medium),
                        text = stringResource(id = R.string.barcode_result_add_product),
                        enabled = isPhotoAvailable && !viewState.productName.isNullOrEmpty(),
                        width = ButtonWidth.WIDE,
                        onClick = {
                            productNameFocusRequester.freeFocus()
                            saveCustomProduct()
                        },
                    )
                }
            }

            // The dialog gets the same MutableState so it can clear the flag itself. Confirming
            // clears it too, then calls onCloseClicked, which in the stateful overload deletes the
            // photo and dismisses.
            if (showConfirmationDialog.value) {
                NativeConfirmationDialog(
                    isPresentingDialog = showConfirmationDialog,
                    dialogConfirmation = confirmationDialogContent,
                    onActionButtonClick = {
                        showConfirmationDialog.value = false
                        onCloseClicked()
                    }
                )
            }
        }
    }
}

/**
 * Returns the product group image when one is set, and the add-photo drawable otherwise.
 */
@Composable
private fun CustomProductViewState.getImageResource() = this.productGroupImageResId ?: R.drawable.addphoto

/**
 * The sample state has a decoded user photo and a null name. As a result, the delete button shows,
 * no placeholder appears, and the add button stays disabled because isNullOrEmpty is true.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun Preview_CustomProductDetailsScreen() {
    val context = LocalContext.current
    val viewState = CustomProductViewState(
        barcodeState = BarcodeState.PRODUCT_FOUND,
        description = UiText.DynamicString("1234567890"),
        productPhoto = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.planet
        ),
        productGroupImageResId = null,
        productName = null,
    )
    // Wrapped in the app theme so that the theme values the screen reads, such as sizing, resolve
    // in the preview.
    SkinlyTheme {
        CustomProductDetailsScreen(
            viewState = viewState,
            snackbarHostState = SnackbarHostState(),
            onBackClicked = {},
            onCloseClicked = {},
            onDeletePhoto = {},
            onNavigateToProductPhoto = {},
            onProductNameChanged = {},
            onProductNameEditEnded = {},
            saveCustomProduct = {},
        )
    }
}
