/*
 * Shows an interstitial card, decoded from a JSON navigation argument, and when a question id is
 * also passed, one survey question from that card. The fragment observes LiveData from
 * InterstitialViewModel and rebuilds its answer views and action buttons on each emission. User
 * input goes back through the view model's setters, and submitting calls sendAnswer. A returned id
 * reopens this same fragment for the next question; a null result shows a confirmation snackbar
 * and pops back to the home screen.
 */
package com.welvovia.claire.ui.interstitials

import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.loadImage
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.SurveyRatingBar
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.network.DefaultGsonConfig
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.interstitials.Interstitial.InterstitialQuestionType
import com.welvovia.claire.data.interstitials.InterstitialAnswer
import com.welvovia.claire.data.interstitials.any
import com.welvovia.claire.data.interstitials.screen
import com.welvovia.claire.data.interstitials.url
import com.welvovia.claire.data.localizations.text
import com.welvovia.claire.databinding.FragmentInterstitialBinding
import com.welvovia.claire.feature.interstitial.InputValid
import com.welvovia.claire.feature.interstitial.InterstitialViewModel
import com.welvovia.claire.utilities.extensions.markdown
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL

@AndroidEntryPoint
class InterstitialFragment : Hilt_InterstitialFragment(R.layout.fragment_interstitial) {

    private val binding by viewBinding(FragmentInterstitialBinding::bind)
    val viewModel: InterstitialViewModel by viewModels()

    /**
     * Decoded from the argument JSON on first access and then reused. navigateToNextQuestion
     * serializes it again so the next question screen receives the same card. isMultipleOption on
     * it decides button styling, whether the submit button is used for buttons, and how OPTION
     * clicks behave.
     */
    private val interstitial: Interstitial by lazy {
        val args = InterstitialFragmentArgs.fromBundle(requireArguments())
        DefaultGsonConfig.get().fromJson(args.interstitial, Interstitial::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read again here because the lazy property keeps only the decoded
        // interstitial, not the question id.
        val args = InterstitialFragmentArgs.fromBundle(requireArguments())
        val questionId = args.questionId

        // The header belongs only to the card's first screen (no question id); question screens
        // hide it.
        binding.headerGroup.isVisible = questionId == null

        // Clone copies the layout's current constraints, so only the question number's top edge
        // changes. It is pinned to the status bar guideline, moving the question up into the space
        // the hidden header would take.
        if (questionId != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout)
            constraintSet.connect(
                R.id.questionNrTextView,
                ConstraintSet.TOP,
                R.id.statusBarGuideline,
                ConstraintSet.TOP,
            )
            constraintSet.applyTo(binding.constraintLayout)
        } else {
            // Sent only on the screen without a question id, so the follow-up question screens do
            // not report the modal again.
            viewModel.sendModalShownEvent()
        }

        binding.reactionView.onReactionClicked = {
            viewModel.sendReaction(it)
        }

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again when the view is recreated.
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            loadImage(it, binding.headerImageView)
        }

        viewModel.isNew.observe(viewLifecycleOwner) {
            binding.topIndicator.isVisible = it
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.titleTextView.text = it
        }
        viewModel.summary.observe(viewLifecycleOwner) {
            binding.summaryTextView.markdown = it
        }

        viewModel.copyText.observe(viewLifecycleOwner) {
            binding.copyTextTextView.markdown = it
        }

        viewModel.showInterstitialReaction.observe(viewLifecycleOwner) {
            binding.reactionView.isVisible = it
        }

        // The more involved observers are properties declared below; each rewrites the views it
        // owns on every emission.
        viewModel.showInterstitialReactionFeedback.observe(viewLifecycleOwner, showInterstitialReactionFeedbackObserver)

        viewModel.question.observe(viewLifecycleOwner, questionObserver)

        viewModel.buttons.observe(viewLifecycleOwner, buttonsObserver)

        viewModel.interstitialAnswer.observe(viewLifecycleOwner, selectedAnswerObserver)

        viewModel.isTextInputValid.observe(viewLifecycleOwner, isInputValidObserver)

        // The dismissed event is sent before the pop, and the keyboard is hidden first in case a
        // text input still has focus.
        binding.cardDismissButton.setOnClickListener {
            viewModel.sendAnalyticsDismissedEvent()
            it.hideKeyboard()
            dismiss()
        }
    }

    /**
     * Pops every screen above homeFragment in one step, including stacked question screens;
     * passing false keeps home itself on the stack.
     */
    override fun dismiss() { findNavController().popBackStack(R.id.homeFragment, false) }

    /**
     * A null question hides the whole question group and leaves the answer container untouched.
     */
    private val questionObserver = Observer<Interstitial.InterstitialQuestion?> { question ->
        if (question == null) {
            binding.questionGroup.isVisible = false
            return@Observer
        } else {
            binding.questionGroup.isVisible = true
        }

        // Clearing first keeps repeated emissions from stacking a second set of answer views under
        // the first.
        binding.answersContainer.removeAllViews()

        // If the total is not known yet, the question's own number is used in its place, so
        // question 2 with no total gets 2 for both values.
        binding.questionNrTextView.text =
            getString(R.string.interstitial_question_nr, question.questionNumber, viewModel.questionsTotal.value ?: question.questionNumber)
        // Hidden for a single-question survey, where the question is both first and last.
        binding.questionNrTextView.isVisible = !(question.isFirst && question.isLast)

        binding.questionTextView.text = question.singleQuestion.text(viewModel.localizationRepository)

        question.interstitialImage?.url?.let { loadImage(it, binding.questionImageView) }
        binding.questionImageView.isVisible = question.interstitialImage?.url != null

        val context = binding.answersContainer.context
        // Used as the top and bottom margin of every choice option, so neighbouring options are
        // separated by twice this value.
        val optionSpacing = context.getPixelValue(8f)

        when (question.questionType) {
            InterstitialQuestionType.SINGLE_CHOICE -> {
                val radioGroup = RadioGroup(binding.answersContainer.context)
                radioGroup.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                val answerOptionStyle = ContextThemeWrapper(binding.answersContainer.context, R.style.Widget_Claire_Interstitial_RadioButton)
                // Options without a priority sort to the end through Int.MAX_VALUE, and sortedBy
                // keeps ties in their given order: priorities 2, null, 1 become 1, 2, null.
                question.answers
                    .sortedBy { it.priority ?: Int.MAX_VALUE }
                    .forEach { option ->
                        val optionView = RadioButton(answerOptionStyle, null, R.style.Widget_Claire_Interstitial_RadioButton)
                        optionView.text = option.label.text(viewModel.localizationRepository)
                        val layoutParam = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            setMargins(0, optionSpacing, 0, optionSpacing)
                        }
                        optionView.layoutParams = layoutParam
                        // A click listener, not a checked-change listener, reports the choice, so
                        // only taps reach the view model. The RadioGroup keeps only one option
                        // checked.
                        optionView.setOnClickListener { viewModel.setSelectedSingleChoiceOption(option) }
                        radioGroup.addView(optionView)
                    }
                binding.answersContainer.addView(radioGroup)
            }
            // Checkboxes go straight into the container. The listener fires on both check and
            // uncheck, and each change toggles that option, which keeps the view model's set in
            // step with the boxes.
            InterstitialQuestionType.MULTIPLE_CHOICE -> {
                val answerOptionStyle = ContextThemeWrapper(binding.answersContainer.context, R.style.Widget_Claire_Interstitial_CheckBox)
                question.answers
                    .sortedBy { it.priority ?: Int.MAX_VALUE }
                    .forEach { option ->
                        val optionView = CheckBox(answerOptionStyle, null, R.style.Widget_Claire_Interstitial_CheckBox)
                        val layoutParam = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            setMargins(0, optionSpacing, 0, optionSpacing)
                        }
                        optionView.layoutParams = layoutParam
                        optionView.text = option.label.text(viewModel.localizationRepository)
                        optionView.setOnCheckedChangeListener { _, _ ->
                            viewModel.toggleOption(option)
                        }
                        binding.answersContainer.addView(optionView)
                    }
            }
            InterstitialQuestionType.SLIDER -> {
                val surveySeekBarView =
                    SurveySeekBarView(binding.answersContainer.context, localizationRepository = viewModel.localizationRepository)
                surveySeekBarView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // The question's range settings configure the slider, and each progress change is
                // stored as the range answer.
                surveySeekBarView.rangedAnswer = question.rangedAnswer
                surveySeekBarView.onProgressChanged = { progressValue ->
                    viewModel.setRangeSelectionAnswer(progressValue)
                }
                binding.answersContainer.addView(surveySeekBarView)
            }
            // The rating bar shares setRangeSelectionAnswer with the slider, so both question
            // types store their value the same way.
            InterstitialQuestionType.RATING -> {
                val surveyRatingBar = SurveyRatingBar(binding.answersContainer.context, null)
                surveyRatingBar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                surveyRatingBar.onRatingChanged = { progressValue ->
                    viewModel.setRangeSelectionAnswer(progressValue)
                }
                binding.answersContainer.addView(surveyRatingBar)
            }
            // Typed text is sent to the view model; its validity comes back through
            // isTextInputValid and is shown by isInputValidObserver.
            InterstitialQuestionType.INPUT -> {
                val surveyTextInputView = SurveyTextInputView(binding.answersContainer.context, localizationRepository = viewModel.localizationRepository)
                surveyTextInputView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                surveyTextInputView.rangedAnswer = question.rangedAnswer
                surveyTextInputView.onTextChanged = { text ->
                    viewModel.setTextInputAnswer(text)
                }
                binding.answersContainer.addView(surveyTextInputView)
            }
            else -> Unit
        }

        // Every question shows the submit button, and its label tells the user whether this is the
        // last question.
        binding.submitButton.isVisible = true
        binding.submitButton.setOnClickListener {
            it.hideKeyboard()
            // Also handles single-question flows: sendAnswer either gives the next question id or
            // ends the survey.
            onSubmitMultipleOptionClicked()
        }

        binding.submitButton.setText(
            if (question.isLast) {
                R.string.interstitial_send_button
            } else {
                R.string.interstitial_continue_button
            },
        )
    }

    private val buttonsObserver = Observer<List<Interstitial.ButtonInfo>> { buttons ->
        val context = activity ?: return@Observer
        if (buttons.isEmpty()) {
            binding.buttonContainer.isVisible = false
            return@Observer
        }

        binding.buttonContainer.isVisible = true
        binding.buttonContainer.removeAllViews()

        // The font is loaded once and shared by every button built below.
        val fontFamily = ResourcesCompat.getFont(context, R.font.avenir_next_regular)

        // One LayoutParams instance is shared by all buttons. Only the top margin is changed, to
        // 20, and the other margins keep their existing values.
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(leftMargin, context.getPixelValue(20f), rightMargin, bottomMargin)
        }

        buttons.forEach {
            val style = getButtonStyle(interstitial.isMultipleOption(), it.style)
            val optionView = AppCompatButton(ContextThemeWrapper(context, style), null, 0)
            // The id is stored as the tag so selectedAnswerObserver can mark a button selected by
            // matching tags against the answer's button list.
            optionView.tag = it.id
            optionView.text = it.label.text(viewModel.localizationRepository)
            optionView.typeface = fontFamily
            optionView.layoutParams = layoutParam
            optionView.setSingleLine(true)
            // Together with the single-line setting, long labels are cut off with an ellipsis
            // instead of wrapping.
            optionView.ellipsize = TextUtils.TruncateAt.END
            optionView.setOnClickListener { _ ->
                onButtonClicked(it)
            }
            binding.buttonContainer.addView(optionView)
        }

        // With multiple options, the buttons only toggle choices, so the submit button is needed
        // to send them.
        if (interstitial.isMultipleOption()) {
            binding.submitButton.isVisible = true
            binding.submitButton.setOnClickListener {
                onSubmitMultipleOptionClicked()
            }
        }
    }

    /**
     * Submit is enabled only while the answer contains something. Each action button is marked
     * selected when its tag appears in the answer's buttons.
     */
    private val selectedAnswerObserver = Observer<InterstitialAnswer> {
        binding.submitButton.isEnabled = it.any()
        binding.buttonContainer.forEach { view ->
            val isSelected = it.buttons.contains(view.tag)
            view.isSelected = isSelected
        }
    }

    private val isInputValidObserver = Observer<InputValid> {
        // A valid input clears any earlier error on the text field.
        if (it.isValid) {
            // Only an INPUT question has a SurveyTextInputView in the container.
            val input = binding.answersContainer.children.firstOrNull { it is SurveyTextInputView } as SurveyTextInputView?
            input?.inputErrorMessage = ""
        }
        it.type?.let { type ->
            val label = when (type) {
                InputValid.Type.MIN -> R.string.interstitial_input_min_invalid
                InputValid.Type.MAX -> R.string.interstitial_input_max_invalid
                InputValid.Type.DECIMALS -> R.string.interstitial_input_decimals_invalid
            }
            // The substitution value is formatted into the message when present, for example a MIN
            // limit of 5 is inserted into the minimum message; otherwise the plain string is used.
            val text = it.substitutionValue?.let { value -> getString(label, value) } ?: resources.getString(label)
            val input = binding.answersContainer.children.first { it is SurveyTextInputView } as SurveyTextInputView
            input.inputErrorMessage = text
        }
        // Both this observer and selectedAnswerObserver set the submit button's enabled state, so
        // whichever emits last decides it.
        binding.submitButton.isEnabled = it.isValid
    }

    private val showInterstitialReactionFeedbackObserver = Observer<Boolean> {
        if (it) {
            Snackbar.make(
                requireActivity().getContentView(),
                getString(R.string.interstitial_reaction_feedback),
                Snackbar.LENGTH_LONG,
            ).show()

            // Marks the reaction view as answered once the feedback snackbar has been shown.
            binding.reactionView.hasGivenReaction = true
        }
    }

    /**
     * A multiple-option card gives every button the selectable style and ignores its own style; a
     * missing or unmatched style falls back to primary.
     */
    @StyleRes
    private fun getButtonStyle(isMultipleOption: Boolean, buttonStyle: Interstitial.ButtonStyle?): Int {
        if (isMultipleOption) {
            return R.style.Widget_Claire_SelectableButton
        }
        return when (buttonStyle) {
            Interstitial.ButtonStyle.PRIMARY -> R.style.Widget_Claire_PrimaryButton
            Interstitial.ButtonStyle.SECONDARY -> R.style.Widget_Claire_PrimaryButton_Light
            Interstitial.ButtonStyle.TERTIARY -> R.style.Widget_Claire_SecondaryButton_Blue
            else -> R.style.Widget_Claire_PrimaryButton
        }
    }

    /**
     * SUBMIT only confirms and dismisses, without calling sendAnswer here. URL and SCREEN do
     * nothing when their action value is missing. OPTION always toggles the button; on a
     * single-option card it also selects the button and sends the answer right away, so one tap
     * answers the question, and the returned id is not used.
     */
    private fun onButtonClicked(button: Interstitial.ButtonInfo) {
        when (button.action.type) {
            Interstitial.ButtonAction.Type.SUBMIT -> {
                showSendConfirmation()
                dismiss()
            }
            Interstitial.ButtonAction.Type.DISMISS -> {
                viewModel.sendAnalyticsRespondedEvent()
                dismiss()
            }
            Interstitial.ButtonAction.Type.URL -> {
                button.action.actionValue?.url?.let { openUrl(it) }
            }
            Interstitial.ButtonAction.Type.SCREEN -> {
                button.action.actionValue?.screen?.let {
                    openScreen(it)
                }
            }
            Interstitial.ButtonAction.Type.OPTION -> {
                viewModel.toggleOption(button)
                if (!interstitial.isMultipleOption()) {
                    viewModel.setSelectedSingleChoiceOption(button)
                    viewModel.sendAnswer()
                }
            }
            else -> Unit
        }
    }

    /**
     * sendAnswer returns the next question's id; null means there is no next question, so the
     * survey ends with a confirmation and a dismiss.
     */
    private fun onSubmitMultipleOptionClicked() {
        viewModel.sendAnswer()?.let {
            navigateToNextQuestion(it)
        } ?: run {
            showSendConfirmation()
            dismiss()
        }
    }

    /**
     * Returns null and shows nothing when the fragment is detached.
     */
    private fun showSendConfirmation() =
        activity?.let {
            Snackbar.make(it.getContentView(), R.string.interstitial_completed_text, Snackbar.LENGTH_LONG).show()
        }

    /**
     * Opens a new instance of this fragment carrying the whole card as JSON plus the next question
     * id, so it hides the header and shows that question.
     */
    private fun navigateToNextQuestion(questionId: String) {
        val action = InterstitialFragmentDirections.actionInterstitialFragmentSelf(
            DefaultGsonConfig.get().toJson(interstitial),
        ).setQuestionId(questionId)
        findNavController().navigateSafely(action)
    }

    private fun openScreen(screen: Interstitial.ButtonAction.Screen) {
        // No screen is opened from here; the interstitial is only dismissed.
        dismiss()
    }

    /**
     * The custom tab opens only while a context is available, but the interstitial is dismissed in
     * either case.
     */
    private fun openUrl(url: URL) {
        context?.let {
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(it, url.toString().toUri())
        }
        dismiss()
    }
}
