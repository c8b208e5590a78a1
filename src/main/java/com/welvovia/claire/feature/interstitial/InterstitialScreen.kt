/*
 * Renders an interstitial: a modal with a title, summary, markdown and optional video, followed by
 * action buttons, a reaction row and at most one survey question. The view-model-bound
 * InterstitialScreen collects three lifecycle-aware state streams, maps one-shot UI events to URL
 * opening or navigation callbacks, and hands state plus view-model method references to the
 * stateless overload, which the preview also calls directly. The stateless overload builds a
 * Scaffold whose top bar and insets depend on the question number, and fills a LazyColumn through
 * InterstitialListContent. Each new view state scrolls the list back to the top and may show a
 * thank-you snackbar, and an end-of-survey dialog is drawn over the content when the state asks
 * for it.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_new_indicator
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.video.VideoPlayer
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.interstitials.InterstitialReactionType
import com.welvovia.claire.feature.interstitial.models.TranslatedButtonInfo
import com.welvovia.claire.feature.interstitial.models.TranslatedModalInfo
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Binds the screen to InterstitialViewModel: it reads state from the view model, sends user
 * actions back as method references, and leaves layout to the stateless overload so that overload
 * can be previewed without a view model.
 */
@Composable
fun InterstitialScreen(
    viewModel: InterstitialViewModel,
    onDismiss: () -> Unit,
    onNavigateToAddressInfo: () -> Unit,
    onNavigateToFitbitPermission: () -> Unit,
) {
    // The three values are collected separately, so a change to the question or buttons recomposes
    // without the view state itself changing.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val question by viewModel.translatedQuestion.collectAsStateWithLifecycle()
    val buttons by viewModel.translatedButtons.collectAsStateWithLifecycle()
    val uriHandler = LocalUriHandler.current
    // One-shot events are handled here rather than kept as state, so a dismissal or navigation
    // runs once per event instead of again on every recomposition.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            InterstitialUiEvent.Dismiss -> onDismiss()

            is InterstitialUiEvent.OpenURL -> uriHandler.openUri(event.url)

            // Both navigation events only call back to the caller; which screen opens is decided
            // by whoever supplies these lambdas.
            InterstitialUiEvent.NavigateToAddressInfo -> onNavigateToAddressInfo()
            InterstitialUiEvent.NavigateToFitbitPermission -> onNavigateToFitbitPermission()
        }
    }
    // Every parameter is passed by name, so the different order of the overload's parameter list
    // does not matter here.
    InterstitialScreen(
        viewState = viewState,
        question = question,
        buttons = buttons,
        onCloseClicked = viewModel::onCloseClicked,
        onReactionGiven = viewModel::onReactionGiven,
        onSubmitSingleChoice = viewModel::onSubmitSingleChoice,
        onSubmitMultipleChoice = viewModel::onSubmitMultipleChoice,
        onSubmitSlider = viewModel::onSubmitSlider,
        onSubmitRating = viewModel::onSubmitRating,
        onSubmitInput = viewModel::onSubmitInput,
        onActionButtonClicked = viewModel::onActionButtonClicked,
    )
}

/**
 * Stateless layout of the interstitial: it takes fully translated data and callbacks, owns only
 * UI-local state (snackbar host, list scroll position, coroutine scope), and emits no events of
 * its own.
 */
@Composable
fun InterstitialScreen(
    viewState: InterstitialViewState,
    question: TranslatedQuestion?,
    buttons: List<TranslatedButtonInfo>?,
    onCloseClicked: () -> Unit,
    onReactionGiven: (InterstitialReactionType) -> Unit,
    onActionButtonClicked: (Long, Interstitial.ButtonAction) -> Unit,
    onSubmitSingleChoice: (Long) -> Unit,
    onSubmitMultipleChoice: (List<Long>) -> Unit,
    onSubmitSlider: (Float) -> Unit,
    onSubmitRating: (Int) -> Unit,
    onSubmitInput: (String) -> Unit,
) {
    // This scope belongs to the composition rather than to the LaunchedEffect below, so work
    // launched in it outlives a restart of that effect.
    val coroutineScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()

    // Keyed on the whole view state, so every new state, such as moving from question 2 to
    // question 3, restarts the effect and scrolls to the first item, and the user never starts a
    // new step partway down the previous one.
    LaunchedEffect(viewState) {
        lazyListState.scrollToItem(0)
        if (viewState.shouldPresentReactionFeedback) {
            // showSnackbar suspends until the snackbar goes away; launching it in the remembered
            // scope keeps a later view state, which cancels this effect, from cutting the
            // thank-you message short.
            coroutineScope.launch {
                snackBarHostState.showSnackbar(message = context.getString(R.string.interstitial_reaction_thank_you_text))
            }
        }
    }

    Scaffold(
        // Only the first question (or a plain modal) draws the top bar itself; later questions pad for system bars
        modifier = when (viewState.questionNumber) {
            // With questionNumber null (a plain modal) or 1, InterstitialTopBar adds its own
            // system-bar insets, so padding the Scaffold as well would count those insets twice.
            null, 1 -> Modifier
            else -> Modifier.systemBarsPadding()
        },
        topBar = {
            when (viewState.questionNumber) {
                // The null and 1 branches make the same call; for any other question number the
                // top bar slot stays empty and the header comes from InterstitialPlainHeader
                // inside the list.
                null -> InterstitialTopBar(viewState.modalInfo?.isNew == true, onCloseClicked)
                1 -> InterstitialTopBar(viewState.modalInfo?.isNew == true, onCloseClicked)
                else -> Unit
            }
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = MaterialTheme.colorScheme.inversePrimary,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .fillMaxSize()
                .background(Color.White),
        ) {
            // imePadding shrinks the list when the keyboard is open so an input question can still
            // scroll into view, and the bottom content padding leaves space under the last item.
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(bottom = MaterialTheme.sizing.large),
                modifier = Modifier.imePadding(),
            ) {
                // All items come from this one extension call, which decides how many items there
                // are and in which order.
                InterstitialListContent(
                    viewState = viewState,
                    buttons = buttons,
                    question = question,
                    onCloseClicked = onCloseClicked,
                    onActionButtonClicked = onActionButtonClicked,
                    onReactionGiven = onReactionGiven,
                    onSubmitSingleChoice = onSubmitSingleChoice,
                    onSubmitMultipleChoice = onSubmitMultipleChoice,
                    onSubmitSlider = onSubmitSlider,
                    onSubmitRating = onSubmitRating,
                    onSubmitInput = onSubmitInput,
                )
            }
        }

        // Drawn after the Box inside the Scaffold content, so the dialog covers the list; its only
        // handled exit is the primary button, which goes through onCloseClicked, while its dismiss
        // request is ignored.
        if (viewState.shouldPresentEndOfSurveyDialog) {
            DialogBox(
                titleResId = R.string.interstitial_completed_title,
                messageText = stringResource(id = R.string.interstitial_completed_text),
                actionButtonResId = R.string.general_ok_button,
                cancelButtonResId = null,
                onActionButtonClicked = { onCloseClicked() },
                onDismiss = { },
            )
        }
    }
}

/**
 * Adds list items in a fixed order: the modal block (content, placeholder, optional counter) or,
 * with no modal, a plain header; then buttons, the reaction row and the question. For example,
 * with no modalInfo and question 3 of 5, the first item is a header showing the counter and close
 * button, followed by the question.
 */
private fun LazyListScope.InterstitialListContent(
    viewState: InterstitialViewState,
    buttons: List<TranslatedButtonInfo>?,
    question: TranslatedQuestion?,
    onCloseClicked: () -> Unit,
    onActionButtonClicked: (Long, Interstitial.ButtonAction) -> Unit,
    onReactionGiven: (InterstitialReactionType) -> Unit,
    onSubmitSingleChoice: (Long) -> Unit,
    onSubmitMultipleChoice: (List<Long>) -> Unit,
    onSubmitSlider: (Float) -> Unit,
    onSubmitRating: (Int) -> Unit,
    onSubmitInput: (String) -> Unit,
) {
    // With a modal, the question counter sits below the modal content and the close button is in
    // the top bar; without a modal, both live in the plain header.
    if (viewState.modalInfo != null) {
        item { InterstitialContent(viewState.modalInfo) }
        item { InterstitialImageItem(viewState)(this) }
        // The counter needs both numbers; if either is null, no counter item is added.
        if (viewState.questionNumber != null && viewState.numberOfQuestions != null) {
            item { QuestionCounter(viewState.questionNumber, viewState.numberOfQuestions) }
        }
    } else if (viewState.questionNumber != null && viewState.numberOfQuestions != null) {
        // If there is neither a modal nor both question numbers, no header item is added at all,
        // and the list starts with the buttons or the question.
        item { InterstitialPlainHeader(viewState.questionNumber, viewState.numberOfQuestions, onCloseClicked) }
    }

    // A null button list adds no item; an empty list still adds a ButtonsContent item.
    if (buttons != null) {
        item { ActionButtonsItem(buttons, onActionButtonClicked)(this) }
    }

    if (viewState.shouldShowReaction) {
        item(content = thumbsReactionItem(onReactionGiven))
    }

    // At most one question item is added, chosen by questionType; any type not listed adds
    // nothing, so an unknown type leaves the question out without raising an error.
    question?.let {
        when (question.questionType) {
            Interstitial.InterstitialQuestionType.SINGLE_CHOICE -> item(content = singleChoiceQuestionItem(question, onSubmitSingleChoice))
            Interstitial.InterstitialQuestionType.MULTIPLE_CHOICE -> item(content = multipleChoiceQuestionItem(question, onSubmitMultipleChoice))
            Interstitial.InterstitialQuestionType.SLIDER -> item(content = sliderQuestionItem(question, onSubmitSlider))
            Interstitial.InterstitialQuestionType.RATING -> item { QuestionRatingItem(question, onSubmitRating)(this) }
            Interstitial.InterstitialQuestionType.INPUT -> item { QuestionInputItem(question, onSubmitInput)(this) }
            else -> Unit
        }
    }
}

/**
 * Top bar for a modal or the first question: a "new" badge on the start side and the close button
 * on the end side, both kept inside the top and horizontal system-bar insets.
 */
@Composable
fun InterstitialTopBar(
    isNew: Boolean,
    onCloseClicked: () -> Unit,
) {
    // Top inset padding is computed here but not applied
    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top).asPaddingValues()
        .calculateTopPadding()
    // Insets are applied before the 24dp padding, so the padding is measured from the edge of the
    // system bars and not from the screen edge.
    Row(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
            .fillMaxWidth()
            .padding(24.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The badge is always laid out and only its alpha changes with isNew, so the row's height
        // and the close button's position stay the same whether or not the interstitial is new.
        DefaultSemiBoldText(
            text = stringResource(id = R.string.interstitial_new_indicator),
            modifier = Modifier.alpha(if (isNew) 1F else 0F).background(color = color_new_indicator, shape = RoundedCornerShape(4.dp)).padding(
                horizontal = 4.dp,
            ),
            color = Color.White,
            textSize = TextSize.MEDIUM.sp,
        )
        // The offset moves the button 16dp toward the end and 16dp up, into the row's 24dp
        // padding, so it appears about 8dp from the padded corner; an offset does not change
        // layout, so the badge's position is unaffected.
        InterstitialCloseButton(Modifier.offset(x = 16.dp, y = (-16).dp), onCloseClicked)
    }
}

/**
 * Header used when there is no modal: the question counter and close button share one full-width
 * row, with no inset handling because the Scaffold is already padded for system bars in that case.
 */
@Composable
fun InterstitialPlainHeader(
    questionNumber: Int,
    numberOfQuestions: Int,
    onCloseClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        QuestionCounter(questionNumber = questionNumber, numberOfQuestions = numberOfQuestions)
        InterstitialCloseButton(onCloseClicked = onCloseClicked)
    }
}

/**
 * The close button is an OutlinedButton with a transparent container and a zero-width transparent
 * border, so only the cross icon is visible while the button keeps its touch target.
 */
@Composable
fun InterstitialCloseButton(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    OutlinedButton(
        onClick = onCloseClicked,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
        border = BorderStroke(0.dp, color = Color.Transparent),
    ) {
        Icon(painter = painterResource(R.drawable.ic_cross), contentDescription = "Close")
    }
}

/**
 * Formats the localized counter string with the current number and the total, in that order (for
 * example 1 and 10), then upper-cases it.
 */
@Composable
fun QuestionCounter(questionNumber: Int, numberOfQuestions: Int) {
    // Locale.ROOT keeps the upper-casing independent of the device locale, so letters such as i
    // are not changed by locale-specific rules.
    DefaultSemiBoldText(
        modifier = Modifier.padding(horizontal = MaterialTheme.sizing.large, vertical = MaterialTheme.sizing.smallMedium),
        text = stringResource(R.string.interstitial_question_nr).format(questionNumber, numberOfQuestions)
            .uppercase(Locale.ROOT),
        textSize = TextSize.EXTRA_LARGE.sp,
    )
}

/**
 * Stacks the modal's parts with large spacing: title, summary, first markdown part, video and
 * second markdown part, so the video always sits between the two text parts.
 */
@Composable
fun InterstitialContent(modalInfo: TranslatedModalInfo) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing title or summary becomes an empty text rather than being left out, so the slot
        // and its spacing are still laid out.
        DefaultSemiBoldText(text = modalInfo.title?.uppercase(Locale.ROOT) ?: "", textSize = TextSize.EXTRA_LARGE.sp)
        DefaultRegularText(text = modalInfo.summary ?: "", textSize = TextSize.EXTRA_LARGE.sp)

        modalInfo.textPart1?.let { MarkdownView(markdownText = it) }

        // The video only appears when a URL is present, and it has a fixed 512dp height regardless
        // of the video's aspect ratio.
        modalInfo.videoUrl?.let { url ->
            VideoPlayer(
                modifier = Modifier.fillMaxWidth().height(512.dp),
                uri = url,
            )
        }
        modalInfo.textPart2?.let { MarkdownView(markdownText = it) }
    }
}

/**
 * Preview that feeds the stateless overload with a translated modal and no buttons or question,
 * showing the layout for the first of ten questions.
 */
@Composable
@Preview
fun Preview_InterstitialScreen() {
    // Raw modal data keyed by language code, as the data layer stores it; the preview then picks
    // the English entries.
    val modalInfo = Interstitial.ModalInfo(
        interstitialImage = Interstitial.InterstitialImage(
            "https://cdn.example/interstitial/2022-09-08/modal_03.png",
        ),
        title = mapOf(
            "en" to "Lip Product Test",
            "de" to "Lip Product Test",
            "th" to "การทดสอบผลิตภัณฑ์ลิป",
        ),
        summary = mapOf(
            "en" to "Take measurements on your lips from today on!",
            "de" to "Take measurements on your lips from today on!",
            "th" to "วัดผิวบริเวณริมฝีปากตั้งแต่วันนี้เป็นต้นไป!",
        ),
        text = mapOf(
            "en" to "Dear lip product test participant, \r\n" +
                "\r\n" +
                "Starting today for the last time, you will be able to do measurements on your lip area again. \r\n" +
                "\r\n" +
                "To be sure how to do them right, take a look at the letter, we sent with the lip product, again.\r\n" +
                "\r\n" +
                "The extra area for the lip measurements will automatically be removed after four days. \r\n" +
                "\r\n" +
                "In the following survey, we are interested in how you experience the lip test product. \r\n" +
                "\r\n" +
                "For questions, please reach out to the support team! \r\n" +
                "\r\n" +
                "Your  \r\n" +
                "Skinly Team",
            "de" to "Dear lip product test participant, \r\n" +
                "\r\n" +
                "Starting today for the last time, you will be able to do measurements on your lip area again. \r\n" +
                "\r\n" +
                "To be sure how to do them right, take a look at the letter, we sent with the lip product, again.\r\n" +
                "\r\n" +
                "The extra area for the lip measurements will automatically be removed after four days. \r\n" +
                "\r\n" +
                "In the following survey, we are interested in how you experience the lip test product. \r\n" +
                "\r\n" +
                "For questions, please reach out to the support team! \r\n" +
                "\r\n" +
                "Your  \r\n" +
                "Skinly Team",
            "th" to "เรียนผู้เข้าร่วมการทดสอบผลิตภัณฑ์ลิป\r\n" +
                "\r\n" +
                "วันนี้เป็นครั้งสุดท้ายที่คุณจะสามารถวัดผิวบริเวณริมฝีปากได้อีกครั้ง\r\n" +
                "\r\n" +
                "เพื่อให้แน่ใจว่าจะขั้นตอนการวัดถูกต้อง โปรดดูจดหมายที่เราส่งไปพร้อมกับผลิตภัณฑ์สำหรับลิปอีกครั้ง\r\n" +
                "\r\n" +
                "โดยพื้นที่เพิ่มเติมสำหรับการวัดผิวบริเวณริมฝีปาก จะถูกลบออกโดยอัตโนมัติหลังจากผ่านไปสี่วัน\r\n" +
                "\r\n" +
                "ในแบบสำรวจต่อไปนี้ เราสนใจความรู้สึกของคุณที่มีต่อผลิตภัณฑ์ทดสอบริมฝีปาก\r\n" +
                "\r\n" +
                "หากมีคำถามเพิ่มเติม โปรดติดต่อทีมสนับสนุน!\r\n" +
                "\r\n" +
                "ทีม Skinly",
        ),
    )
    // Translation is done by hand for the preview: title and text are read with plain lookups,
    // while summary is a nullable map and needs a safe call; textPart2 and videoUrl are null, so
    // no video and no second markdown part are shown.
    val model = TranslatedModalInfo(
        imageUrl = modalInfo.interstitialImage.url,
        isNew = true,
        title = modalInfo.title["en"],
        summary = modalInfo.summary?.get("en"),
        textPart1 = modalInfo.text["en"],
        textPart2 = null,
        videoUrl = null,
    )
    // questionNumber 1 with a modal means the top bar is drawn with the badge visible, the
    // Scaffold gets no system-bar padding, and a counter for question 1 of 10 follows the modal
    // content.
    val viewState = InterstitialViewState(
        modalInfo = model,
        questionNumber = 1,
        numberOfQuestions = 10,
    )
    // The theme wrapper supplies the color scheme and sizing values that the screen reads through
    // MaterialTheme.
    SkinlyTheme {
        // All callbacks are no-ops, so clicking in the preview changes nothing.
        InterstitialScreen(
            viewState = viewState,
            question = null,
            buttons = null,
            onCloseClicked = {},
            onReactionGiven = {},
            onSubmitSingleChoice = {},
            onSubmitMultipleChoice = {},
            onSubmitSlider = {},
            onSubmitRating = {},
            onSubmitInput = {},
            onActionButtonClicked = { _, _ ->
            },
        )
    }
}
