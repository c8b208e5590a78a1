/*
 * Renders one step of the onboarding sign-up flow from a SignUpQuestion: an optional header image,
 * a transparent app bar, a title, either action buttons or dropdown spinners, a continue button
 * and an optional confirmation dialog. The view-model overload collects the view model's state
 * flows and forwards them with its handlers to the stateless overload, which the previews also
 * call directly. Spinner choices are mirrored in a remembered list of (spinner id, index) pairs
 * that is reseeded for each new question and overrides each spinner's own index when drawn. The
 * measured header image height is shared with the content so the text starts below the image, and
 * error messages are routed to the scaffold's snackbar whenever they change.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.views.LargeDropdownMenu
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion

/**
 * Reads five state flows from the view model as Compose state, so a change in any of them
 * recomposes the stateless overload below, and passes the view model's method references as its
 * event handlers.
 */
@Composable
fun SignUpScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    val signUpQuestion by viewModel.signUpQuestion.collectAsStateWithLifecycle()
    val isFetchingConsents by viewModel.isFetchingConsents.collectAsStateWithLifecycle()
    val dialogConfirmation by viewModel.dialogConfirmation.collectAsStateWithLifecycle()
    val isUpdatingUserAccount by viewModel.isUpdatingUserAccount.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    SignUpScreen(
        onBackButtonClicked = onBackButtonClicked,
        onCloseButtonClicked = onCloseButtonClicked,
        question = signUpQuestion,
        onSpinnerValueChanged = viewModel::onSpinnerValueChanged,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        isFetchingConsents = isFetchingConsents,
        dialogConfirmation = dialogConfirmation,
        onDialogConfirm = viewModel::onDialogConfirm,
        onDialogCancel = viewModel::onDialogCancel,
        isUpdatingUserAccount = isUpdatingUserAccount,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
    )
}

/**
 * Stateless form of the screen, driven only by its parameters so previews can supply fixed values.
 * The header image and the Scaffold share a Box aligned at the top start, so the transparent
 * Scaffold is drawn over the image rather than below it, and the measured image height then pushes
 * the content down.
 */
@Composable
fun SignUpScreen(
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: (() -> Unit)?,
    question: SignUpQuestion,
    onSpinnerValueChanged: (String, Int) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isFetchingConsents: Boolean,
    dialogConfirmation: DialogConfirmation?,
    onDialogConfirm: () -> Unit,
    onDialogCancel: () -> Unit,
    isUpdatingUserAccount: Boolean,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Holds (spinner id, selected index) pairs across recompositions; SignUpContent reseeds it for
    // each question and reads it to draw the spinners.
    val spinnerSelectedIndexes = remember {
        mutableStateOf<MutableList<Pair<String, Int>>>(mutableListOf())
    }
    // Height of the header image in dp, written by the image's onSizeChanged and used as the top
    // spacer in SignUpContent; it stays 0.dp until an image is measured.
    val imageHeightInDp = remember {
        mutableStateOf(0.dp)
    }

    Box(contentAlignment = Alignment.TopStart) {
        // Only the header image needs its resource: a question whose imageResId is 0 has no
        // header, and the Scaffold below is drawn for every question.
        if (question.imageResId != 0) {
            // The image fills the width and keeps its aspect ratio, so its height depends on the
            // screen width and has to be measured; pxToDp turns the measured pixel height into the
            // dp value the spacer needs.
            Image(
                painter = painterResource(id = question.imageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { imageHeightInDp.value = pxToDp(it.height) },
                contentScale = ContentScale.FillWidth,
            )
        }

        // Top bar buttons are passed as null when the question hides them, e.g. showBackButton
        // false gives no back callback; the transparent background keeps the header image visible
        // behind the content.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TransparentAppBar(
                    onBackButtonClicked = if (question.showBackButton) onBackButtonClicked else null,
                    onCloseButtonClicked = if (question.showCloseButton) onCloseButtonClicked else null,
                )
            },
            backgroundColor = Color.Transparent,
        ) {
            // Keyed on errorMessage, so the handler runs on first composition and again each time
            // the message changes, including when it turns back to null after being reset.
            LaunchedEffect(errorMessage) {
                handleErrorMessage(
                    errorMessage = errorMessage,
                    resetErrorMessage = resetErrorMessage,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    context = context,
                )
            }

            ProgressOverlay(isLoading = isFetchingConsents) {
                SignUpContent(
                    dialogConfirmation = dialogConfirmation,
                    isUpdatingUserAccount = isUpdatingUserAccount,
                    imageHeightInDp = imageHeightInDp,
                    question = question,
                    onContinueButtonClicked = onContinueButtonClicked,
                    spinnerSelectedIndexes = spinnerSelectedIndexes,
                    onSpinnerValueChanged = onSpinnerValueChanged,
                    onDialogConfirm = onDialogConfirm,
                    onDialogCancel = onDialogCancel,
                )
            }
        }
    }
}

// Starts a fresh selection list holding each spinner's initially selected index.
internal fun setupSpinners(
    spinnerSelectedIndexes: MutableState<MutableList<Pair<String, Int>>>,
    spinners: List<SpinnerList>
) {
    // Replacing the list first drops the pairs of the previous question; the pairs are then
    // appended in spinner order, e.g. DAY, MONTH and YEAR each with index 1 give three pairs each
    // holding 1.
    spinnerSelectedIndexes.value = mutableListOf()
    spinners.forEach { spinner ->
        spinnerSelectedIndexes.value.add(
            Pair(
                first = spinner.id,
                second = spinner.indexSelected,
            )
        )
    }
}

/**
 * Builds a new list where every pair whose id matches gets the new index and the others are kept;
 * assigning a new list object is what the state sees as a change. An id with no pair adds nothing,
 * e.g. ("YEAR", 3) leaves a list holding only DAY and MONTH with the same contents.
 */
internal fun updateSpinnerState(
    spinnerSelectedIndexes: MutableState<MutableList<Pair<String, Int>>>,
    id: String,
    indexSelected: Int
) {
    spinnerSelectedIndexes.value =
        spinnerSelectedIndexes.value.map {
            if (it.first == id) Pair(
                first = id,
                second = indexSelected,
            ) else
                it
        }.toMutableList()
}

/**
 * Uses the message resource as a format pattern when the confirmation carries a number, e.g. a
 * pattern with a %d placeholder and the value 3 yields the text with 3 in its place; without a
 * number the resource text is shown as is.
 */
@Composable
internal fun getMessageText(confirmation: DialogConfirmation): String {
    return if (confirmation.messageNumberValue != null) {
        String.format(
            stringResource(confirmation.messageResId),
            confirmation.messageNumberValue
        )
    } else
        stringResource(confirmation.messageResId)
}

/**
 * Hands a pending error message to the snackbar once and clears it (see SignUpErrorSnackbar).
 */
internal fun handleErrorMessage(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
) {
    SignUpErrorSnackbar(errorMessage, resetErrorMessage, coroutineScope, scaffoldState, context).showErrorMessage()
}

/**
 * Suspends until the snackbar host is done with the snackbar, and its result is not used. The
 * message is turned into text by the context-taking toString extension.
 */
internal suspend fun showSignUpErrorSnackbar(scaffoldState: ScaffoldState, errorMessage: ErrorMessage, context: Context) {
    scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
}

/**
 * Body of a sign-up question below the header image: title, the answer buttons or spinners, the
 * continue button and the confirmation dialog of the step.
 */
@Composable
internal fun SignUpContent(
    dialogConfirmation: DialogConfirmation?,
    isUpdatingUserAccount: Boolean,
    imageHeightInDp: MutableState<Dp>,
    question: SignUpQuestion,
    onContinueButtonClicked: () -> Unit,
    spinnerSelectedIndexes: MutableState<MutableList<Pair<String, Int>>>,
    onSpinnerValueChanged: (String, Int) -> Unit,
    onDialogConfirm: () -> Unit,
    onDialogCancel: () -> Unit,
) {
    // The selection state starts from the indexes of each new question.
    LaunchedEffect(question) { setupSpinners(spinnerSelectedIndexes, question.spinners ?: emptyList()) }

    // The 24.dp spacing separates every element that is shown, including the top spacer.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Leaves room for the header image drawn behind the Scaffold, so the title starts just
        // below it.
        Spacer(modifier = Modifier.height(imageHeightInDp.value))
        // A headerTitleResId of 0 means the question has no title.
        if (question.headerTitleResId != 0) {
            DefaultSemiBoldText(text = stringResource(id = question.headerTitleResId), textAlign = TextAlign.Center)
        }
        // The subtitle is only drawn by the action buttons list, so a question without action
        // buttons shows no subtitle.
        question.actionButtons?.let { SignUpScreen_ActionButtons(question.subtitleResId, it) }
        // Each spinner shows the index stored for its id in the selection list, falling back to
        // its own indexSelected; e.g. DAY with indexSelected 1 and a stored pair ("DAY", 4) is
        // drawn at 4. On first composition the list is still empty, because the seeding effect
        // runs after composition, so the spinners' own indexes are shown.
        question.spinners?.let { spinners ->
            SignUpScreen_Spinners(
                spinners = spinners.map { spinner ->
                    spinner.copy(indexSelected = spinnerSelectedIndexes.value.firstOrNull { it.first == spinner.id }?.second ?: spinner.indexSelected)
                },
                onSpinnerValueChanged = SpinnerValueChange(onSpinnerValueChanged, spinnerSelectedIndexes),
            )
        }
        // The button is disabled while the account update is running, so it can't be pressed again
        // until isUpdatingUserAccount turns false.
        if (question.hasContinueButton) {
            PrimaryButton(
                text = stringResource(id = R.string.general_continue_button),
                enabled = !isUpdatingUserAccount,
                onClick = ContinueButtonClick(onContinueButtonClicked),
            )
        }
    }

    // The dialog stays up as long as the confirmation is non-null; a dismiss request and the
    // cancel button both go to the cancel handler, so closing it depends on the caller setting the
    // confirmation to null.
    dialogConfirmation?.let { confirmation ->
        AlertDialog(
            onDismissRequest = DialogCancelClick(onDialogCancel),
            confirmButton = {
                TextButton(onClick = DialogConfirmClick(onDialogConfirm)) {
                    // The confirm label comes from the confirmation, while the cancel label is
                    // always the shared cancel string.
                    Text(text = stringResource(id = confirmation.actionButtonResId))
                }
            },
            dismissButton = {
                TextButton(onClick = DialogCancelClick(onDialogCancel)) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            title = { Text(text = stringResource(id = confirmation.titleResId)) },
            text = { Text(text = getMessageText(confirmation)) },
        )
    }
}

@Composable
internal fun SignUpActionButtonsSubtitle(resId: Int) {
    DefaultRegularText(text = stringResource(resId))
}

/**
 * Renders a vertical list with the optional subtitle as its first item, followed by one button per
 * pair, where the first value is the label's string resource and the second is the click handler.
 */
@Composable
fun SignUpScreen_ActionButtons(
    subtitleResId: Int?,
    actionButtons: List<Pair<Int, () -> Unit>>
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        subtitleResId?.let {
            item { SignUpActionButtonsSubtitle(resId = subtitleResId) }
        }

        items(actionButtons) { actionButton ->
            Button(onClick = actionButton.second) {
                Text(text = stringResource(id = actionButton.first))
            }
        }
    }
}

/**
 * Lays out one dropdown per spinner in a row. The index shown comes only from the spinner passed
 * in, so a new choice appears once the caller passes the updated index; the second value given to
 * onItemSelected is ignored and only the spinner id and the index are reported.
 */
@Composable
fun SignUpScreen_Spinners(
    spinners: List<SpinnerList>,
    onSpinnerValueChanged: (String, Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        spinners.forEach { spinner ->
            LargeDropdownMenu(
                items = spinner.listItems.toSpinnerOptions(),
                selectedIndex = spinner.indexSelected,
                onItemSelected = { selectedIndex, _ ->
                    onSpinnerValueChanged(spinner.id, selectedIndex)
                },
            )
        }
    }
}

/**
 * Labels follow the list's order and the Int in each pair is not read, so a menu index is the
 * position in the list, not that Int.
 */
@Composable
private fun List<Pair<Int, SpinnerListItem>>.toSpinnerOptions() =
    this.map { spinnerListItem -> spinnerListItem.second.getStringForQuestionListItem() }

/**
 * Picks the label by precedence: a literal stringValue wins, then a string resource, then a suffix
 * resource used as a format pattern for numberValue, then the bare number; an item with none of
 * these gives an empty label. E.g. an item with only numberValue 1990 yields "1990".
 */
@Composable
private fun SpinnerListItem.getStringForQuestionListItem(): String =
    stringValue ?: when {
        stringResId != null -> stringResource(id = stringResId!!)
        suffixResId != null -> String.format(
            stringResource(id = suffixResId!!),
            numberValue
        )

        numberValue != null -> numberValue.toString()
        else -> ""
    }

/**
 * Country step: one spinner starting at index 1, and isUpdatingUserAccount true, so any continue
 * button the question has is shown disabled.
 */
@Preview
@Composable
fun Preview_SignUpScreen1() {
    val countries = listOf(
        Pair(
            0,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_at)
            )
        ),
        Pair(
            1,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_de)
            )
        ),
        Pair(
            2,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_jp)
            )
        ),
        Pair(
            3,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_za)
            )
        ),
        Pair(
            4,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_th)
            )
        ),
        Pair(
            5,
            SpinnerListItem(
                stringValue = stringResource(id = R.string.country_us)
            ),
        ),
    )

    // "COUNTRY" is the id the selection list uses as the key for this spinner.
    val spinners = listOf(SpinnerList("COUNTRY", 1, listItems = countries))

    val question = SignUpQuestion(
        imageResId = R.drawable.signup_country_header,
        headerTitleResId = R.string.sign_up_country,
        subtitleResId = null,
        showCloseButton = true,
        actionButtons = null,
        spinners = spinners,
    )

    val onSpinnerValueChanged: (String, Int) -> Unit = { _, _ -> }

    SkinlyTheme {
        SignUpScreen(
            onBackButtonClicked = { },
            onCloseButtonClicked = { },
            question = question,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onContinueButtonClicked = { },
            isFetchingConsents = false,
            dialogConfirmation = null,
            onDialogConfirm = { },
            onDialogCancel = { },
            isUpdatingUserAccount = true,
            errorMessage = null,
            resetErrorMessage = { },
        )
    }
}

/**
 * Gender step: three action buttons with no-op handlers, no spinners, and neither a back nor a
 * close button in the app bar.
 */
@Preview
@Composable
fun Preview_SignUpScreen2() {
    val question = SignUpQuestion(
        showBackButton = false,
        imageResId = R.drawable.image_signup_gender,
        headerTitleResId = R.string.sign_up_gender,
        subtitleResId = null,
        actionButtons = listOf(
            Pair(R.string.sign_up_female) {},
            Pair(R.string.sign_up_male) {},
            Pair(R.string.sign_up_gender_diverse) {}
        ),
        showCloseButton = false,
        spinners = null,
    )

    val onSpinnerValueChanged: (String, Int) -> Unit = { _, _ -> }

    SkinlyTheme {
        SignUpScreen(
            onBackButtonClicked = { },
            onCloseButtonClicked = { },
            question = question,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onContinueButtonClicked = { },
            isFetchingConsents = false,
            dialogConfirmation = null,
            onDialogConfirm = { },
            onDialogCancel = { },
            isUpdatingUserAccount = false,
            errorMessage = null,
            resetErrorMessage = { },
        )
    }
}

/**
 * Birthday step built from DateHelper lists: day, month and year spinners, each starting at index
 * 1.
 */
@Preview
@Composable
fun Preview_SignUpScreen3() {
    val datePickerDaysOfMonth = DateHelper.getDaysOfMonthList(DateHelper.startingDateBirthDayPicker)
    val datePickerMonthList = DateHelper.localizedAbbreviatedMonthNames
    val datePickerYearList = DateHelper.getYearsList(Constants.minimumYearBirthDayPicker, Constants.minimumUserAge)

    val datePickerDaySpinnerListItems = mutableListOf<Pair<Int, SpinnerListItem>>()
    // Each pair's Int is the list position, which matches how toSpinnerOptions places labels; days
    // and years become number items, while months become literal strings.
    datePickerDaysOfMonth.forEachIndexed { index, day ->
        datePickerDaySpinnerListItems.add(
            Pair(
                index,
                SpinnerListItem(numberValue = day)
            )
        )
    }

    val datePickerMonthSpinnerListItems = mutableListOf<Pair<Int, SpinnerListItem>>()
    datePickerMonthList.forEachIndexed { index, month ->
        datePickerMonthSpinnerListItems.add(
            Pair(index, SpinnerListItem(stringValue = month))
        )
    }

    val datePickerYearSpinnerListItems = mutableListOf<Pair<Int, SpinnerListItem>>()
    datePickerYearList.forEachIndexed { index, year ->
        datePickerYearSpinnerListItems.add(
            Pair(index, SpinnerListItem(numberValue = year))
        )
    }

    val spinners = listOf(
        SpinnerList(
            "DAY",
            1,
            listItems = datePickerDaySpinnerListItems
        ),
        SpinnerList(
            id = "MONTH",
            indexSelected = 1,
            listItems = datePickerMonthSpinnerListItems
        ),
        SpinnerList(
            id = "YEAR",
            indexSelected = 1,
            listItems = datePickerYearSpinnerListItems
        )
    )

    val question = SignUpQuestion(
        imageResId = R.drawable.image_signup_age,
        headerTitleResId = R.string.sign_up_birthday,
        subtitleResId = null,
        showCloseButton = true,
        actionButtons = null,
        spinners = spinners,
    )

    val onSpinnerValueChanged: (String, Int) -> Unit = { _, _ -> }

    SkinlyTheme {
        SignUpScreen(
            onBackButtonClicked = { },
            onCloseButtonClicked = { },
            question = question,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onContinueButtonClicked = { },
            isFetchingConsents = false,
            dialogConfirmation = null,
            onDialogConfirm = { },
            onDialogCancel = { },
            isUpdatingUserAccount = false,
            errorMessage = null,
            resetErrorMessage = { },
        )
    }
}
