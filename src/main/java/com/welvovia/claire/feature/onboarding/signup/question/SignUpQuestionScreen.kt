/*
 * Renders one sign-up question step of onboarding and wires it to the shared sign-up view model.
 * The first SignUpQuestionScreen overload collects the view model's flows as state and listens for
 * navigation and error events. It turns view model calls into callbacks and hands everything to
 * the second overload, which draws only plain values and lambdas. That overload puts a Scaffold
 * with a top bar, snackbar host and body inside a progress overlay. Helper composables build the
 * action-button column and the spinner row, and two extensions work out spinner option labels;
 * previews feed fixed questions into the second overload.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.feature.onboarding.signup.SignUpContent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.views.LargeDropdownMenu
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion

/**
 * Stateful entry point. Reading each flow through collectAsStateWithLifecycle recomposes the
 * screen whenever the question, loading flag, dialog or account-update flag changes.
 */
@Composable
fun SignUpQuestionScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: (isOnBoardingForGuestUser: Boolean) -> Unit,
    onNavigationEvent: (OnboardingNavItem) -> Unit
) {
    val question by viewModel.signUpQuestion.collectAsStateWithLifecycle()
    val isLoading by viewModel.isFetchingConsents.collectAsStateWithLifecycle()
    val dialogConfirmation by viewModel.dialogConfirmation.collectAsStateWithLifecycle()
    val isUpdatingUserAccount by viewModel.isUpdatingUserAccount.collectAsStateWithLifecycle()

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Listen for event
    LaunchedEffect(viewModel.navigationEvent) {
        // Collection runs for as long as this effect stays in composition, so each navigation
        // event is passed to the caller once. The effect restarts if the view model exposes a
        // different flow instance.
        viewModel.navigationEvent.collect { event -> onNavigationEvent(event) }
    }
    // Listen for error message
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collector starts once and keeps the context captured at first
        // composition. showSnackbar suspends until the snackbar is dismissed, so later messages
        // wait in the flow until then.
        viewModel.errorMessage.collect { message ->
            val text = message?.toString(context) ?: ""
            // A message that resolves to an empty string shows no snackbar.
            if (text.isNotEmpty()) {
                snackbarHostState.showSnackbar(
                    message = text,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

    // Steps the view model back before telling the caller. The system back button and the top-bar
    // back action both use this same lambda, so the two paths behave the same.
    val onBack = {
        viewModel.previousSignUpStep()
        onBackButtonClicked()
    }

    // Handle system back button
    BackHandler(enabled = true, onBack = onBack)

    // On close, reset() runs first, and the guest flag is read after it, so the caller gets
    // whatever value reset leaves.
    SignUpQuestionScreen(
        snackbarHostState = snackbarHostState,
        onBackButtonClicked = onBack,
        onCloseButtonClicked = {
            viewModel.reset()
            onCloseButtonClicked(viewModel.isOnBoardingForGuestUser)
        },
        question = question,
        onSpinnerValueChanged = viewModel::onSpinnerValueChanged,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        isFetchingConsents = isLoading,
        confirmation = dialogConfirmation,
        onDialogConfirm = viewModel::onDialogConfirm,
        onDialogCancel = viewModel::onDialogCancel,
        isUpdatingUserAccount = isUpdatingUserAccount
    )
}

/**
 * Stateless overload that takes only plain values and callbacks, so previews can drive it without
 * a view model.
 */
@Composable
fun SignUpQuestionScreen(
    snackbarHostState: SnackbarHostState,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: (() -> Unit)?,
    question: SignUpQuestion,
    onSpinnerValueChanged: (id: String, index: Int) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isFetchingConsents: Boolean,
    confirmation: DialogConfirmation?,
    onDialogConfirm: () -> Unit,
    onDialogCancel: () -> Unit,
    isUpdatingUserAccount: Boolean
) {
    // Holds id and selected-index pairs in remembered state that lives across recompositions. The
    // state object itself is passed to the body.
    val spinnerSelectedIndexes = remember { mutableStateOf(mutableListOf<Pair<String, Int>>()) }

    // Set up spinner indexes
    fun setupSpinners(spinners: List<SpinnerList>) {
        spinnerSelectedIndexes.value = mutableListOf()
        spinners.forEach { spinner ->
            spinnerSelectedIndexes.value.add(Pair(spinner.id, spinner.indexSelected))
        }
    }

    fun updateSpinnerState(id: String, indexSelected: Int) {
        val spinner = spinnerSelectedIndexes.value.map {
            if (it.first == id)
                Pair(id, indexSelected)
            else
                it
        }.toMutableList()

        spinnerSelectedIndexes.value = spinner
    }

    // The overlay covers the content while consents are being fetched.
    ProgressOverlay(isLoading = isFetchingConsents) {
        Scaffold(
            containerColor = Color.Transparent,
            snackbarHost = {
                SignUpSnackbarHost(snackbarHostState)
            },
            topBar = {
                SignUpQuestionTopBar(question, onBackButtonClicked, onCloseButtonClicked)
            }
        ) { paddingValues ->
            SignUpQuestionBody(
                paddingValues,
                confirmation,
                isUpdatingUserAccount,
                question,
                onContinueButtonClicked,
                onSpinnerValueChanged,
                spinnerSelectedIndexes,
                onDialogConfirm,
                onDialogCancel
            )
        }
    }
}

@Composable
private fun SignUpSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}

/**
 * Back and close are offered only when the question allows them.
 */
@Composable
private fun SignUpQuestionTopBar(
    question: SignUpQuestion,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: (() -> Unit)?,
) {
    TransparentAppBar(
        onBackButtonClicked = if (question.showBackButton) onBackButtonClicked else null,
        onCloseButtonClicked = if (question.showCloseButton) onCloseButtonClicked else null,
    )
}

/**
 * The question body below the top bar, drawn like the sign-up fragment's question (SignUpContent).
 */
@Composable
private fun SignUpQuestionBody(
    paddingValues: PaddingValues,
    confirmation: DialogConfirmation?,
    isUpdatingUserAccount: Boolean,
    question: SignUpQuestion,
    onContinueButtonClicked: () -> Unit,
    onSpinnerValueChanged: (id: String, index: Int) -> Unit,
    spinnerSelectedIndexes: MutableState<MutableList<Pair<String, Int>>>,
    onDialogConfirm: () -> Unit,
    onDialogCancel: () -> Unit,
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        SignUpContent(
            dialogConfirmation = confirmation,
            isUpdatingUserAccount = isUpdatingUserAccount,
            imageHeightInDp = remember { mutableStateOf(0.dp) },
            question = question,
            onContinueButtonClicked = onContinueButtonClicked,
            spinnerSelectedIndexes = spinnerSelectedIndexes,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onDialogConfirm = onDialogConfirm,
            onDialogCancel = onDialogCancel,
        )
    }
}

/**
 * Each pair holds a string resource id for the label and the click handler to run.
 */
@Composable
fun SignUpScreen_ActionButtons(headerRes: Int?, actionButtons: List<Pair<Int, () -> Unit>>) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header row appears only when headerRes is non-null, so the buttons begin at the top
        // when there is no header.
        headerRes?.let {
            item {
                Text(text = stringResource(it))
            }
        }

        // Rows are keyed by position, so reordering actionButtons rebuilds rows by index.
        items(actionButtons) { button ->
            Button(onClick = button.second) {
                Text(text = stringResource(button.first))
            }
        }
    }
}

/**
 * One dropdown per SpinnerList, spaced evenly in a row. The selected index shown always comes from
 * the model, so a pick changes what is displayed only after the caller updates the question.
 */
@Composable
fun SignUpScreen_Spinners(
    spinners: List<SpinnerList>,
    onSpinnerValueChanged: (id: String, index: Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spinners.forEach { item ->
            val items = item.listItems.getOptions()

            // The dropdown reports the position in the options list. That is forwarded with the
            // spinner's id, and the Int in each pair is ignored.
            LargeDropdownMenu(
                items = items,
                selectedIndex = item.indexSelected,
                onItemSelected = { index, _ ->
                    onSpinnerValueChanged(item.id, index)
                })
        }
    }
}

/**
 * Keeps list order and drops each pair's Int, so option index n is the nth pair. In the previews
 * the keys 0 to 5 happen to match their positions.
 */
@Composable
private fun List<Pair<Int, SpinnerListItem>>.getOptions(): MutableList<String> {
    val options = mutableListOf<String>()
    this.forEach {
        options.add(it.second.getStringForQuestionListItem())
    }
    return options
}

/**
 * Marked composable because it reads string resources. Order of precedence: stringValue, then
 * stringResId, then suffixResId formatted with numberValue, then numberValue alone, and otherwise
 * an empty label.
 */
@Composable
private fun SpinnerListItem.getStringForQuestionListItem(): String {
    return this.stringValue ?: run {
        this.stringResId?.let {
            stringResource(it)
        } ?: this.suffixResId?.let {
            // The resource text is a format pattern. If it were "%s+" and numberValue were 5, the
            // label would be "5+". Formatting uses the default locale.
            String.format(stringResource(it), this.numberValue)
        } ?: this.numberValue?.let {
            it.toString()
        } ?: ""
    }
}

/**
 * Country question with a continue button and one spinner whose second option is preselected.
 * isUpdatingUserAccount is true here.
 */
@Preview(name = "Preview_SignUpScreen1", showBackground = true)
@Composable
fun Preview_SignUpScreen1() {
    val spinners = listOf(
        Pair(0, SpinnerListItem(stringResource(R.string.country_at))),
        Pair(1, SpinnerListItem(stringResource(R.string.country_de))),
        Pair(2, SpinnerListItem(stringResource(R.string.country_jp))),
        Pair(3, SpinnerListItem(stringResource(R.string.country_za))),
        Pair(4, SpinnerListItem(stringResource(R.string.country_th))),
        Pair(5, SpinnerListItem(stringResource(R.string.country_us)))
    )

    val question = SignUpQuestion(
        imageResId = R.drawable.signup_country_header,
        headerTitleResId = R.string.sign_up_country,
        hasContinueButton = true,
        spinners = listOf(
            SpinnerList("COUNTRY", 1, spinners)
        )
    )

    val onSpinnerValueChanged = { id: String, index: Int ->
        print("$id -> $index")
    }

    SkinlyTheme {
        SignUpQuestionScreen(
            snackbarHostState = SnackbarHostState(),
            onBackButtonClicked = { print("OnBackButtonClicked") },
            onCloseButtonClicked = { print("onCloseButtonClicked") },
            question = question,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onContinueButtonClicked = { print("onContinueButtonClicked") },
            isFetchingConsents = false,
            confirmation = null,
            onDialogConfirm = {},
            onDialogCancel = {},
            isUpdatingUserAccount = true
        )
    }
}

/**
 * Gender question with three action buttons, no spinners and no continue button.
 */
@Preview(name = "Preview_SignUpScreen2", showBackground = true)
@Composable
fun Preview_SignUpScreen2() {
    // The first four arguments are positional, so their order must match the SignUpQuestion
    // constructor.
    val question = SignUpQuestion(
        false,
        false,
        R.drawable.image_signup_gender,
        R.string.sign_up_gender,
        hasContinueButton = false,
        actionButtons = listOf(
            Pair(R.string.sign_up_female) { print("Female") },
            Pair(R.string.sign_up_male) { print("Male") },
            Pair(R.string.sign_up_gender_diverse) { print("Diverse") }
        ),
        spinners = null
    )

    val onSpinnerValueChanged = { id: String, index: Int ->
        print("$id -> $index")
    }

    SkinlyTheme {
        SignUpQuestionScreen(
            snackbarHostState = SnackbarHostState(),
            onBackButtonClicked = {},
            onCloseButtonClicked = {},
            question = question,
            onSpinnerValueChanged = onSpinnerValueChanged,
            onContinueButtonClicked = {},
            isFetchingConsents = false,
            confirmation = null,
            onDialogConfirm = {},
            onDialogCancel = {},
            isUpdatingUserAccount = false
        )
    }
}
