/*
 * Reads a serialized interstitial from saved state, fills a modal header, and shows either plain
 * action buttons or one survey question at a time. Answers collect in selectedInterstitialAnswer
 * through the toggle and set methods, and typed input is checked into isTextInputValid as the user
 * edits. sendAnswer posts the collected answer, records survey analytics and returns the next
 * question's id, or null once the survey is marked finished. The StateFlow half is built in a
 * second init from the LiveData fields set by the first, so it depends on declaration order.
 * submit then clears the answer and either shows the next question or raises the end-of-survey
 * flag.
 */
package com.welvovia.claire.feature.interstitial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DefaultGsonConfig
import com.welvovia.claire.core.utils.toDoubleEx
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.interstitials.InterstitialAnswer
import com.welvovia.claire.data.interstitials.any
import com.welvovia.claire.data.interstitials.InterstitialEvent
import com.welvovia.claire.data.interstitials.InterstitialReaction
import com.welvovia.claire.data.interstitials.InterstitialReactionType
import com.welvovia.claire.data.interstitials.InterstitialRepository
import com.welvovia.claire.data.interstitials.RangeSelectionAnswer
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text
import com.welvovia.claire.data.interstitials.screen
import com.welvovia.claire.feature.interstitial.models.TranslatedButtonInfo
import com.welvovia.claire.feature.interstitial.models.TranslatedModalInfo
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InterstitialViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val analytics: Analytics,
	private val interstitialRepository: InterstitialRepository,
	val localizationRepository: LocalizationRepository
) : EventViewModel<InterstitialUiEvent>() {
	private val interstitial: Interstitial
	private val questionId: String?
	private val modal: Interstitial.ModalInfo

	val imageUrl = MutableLiveData("")
	val isNew = MutableLiveData(false)
	val title = MutableLiveData("")
	val summary = MutableLiveData<String?>(null)
	val copyText = MutableLiveData("")
	val buttons: LiveData<List<Interstitial.ButtonInfo>>
	val questionsTotal: LiveData<Int?>
	val showInterstitialReaction: LiveData<Boolean>
		get() = _showInterstitialReaction

	private val _isTextInputValid = MutableLiveData<InputValid>()
	val isTextInputValid: LiveData<InputValid> = _isTextInputValid
	/**
	 * Holds the answer being built for the current question. Each submit replaces it with an empty
	 * one, so answers never carry over between questions.
	 */
	private val selectedInterstitialAnswer: MutableLiveData<InterstitialAnswer>
	private val _showInterstitialReaction = MutableLiveData(false)
	private val _showInterstitialReactionFeedback = MutableLiveData(false)
	val showInterstitialReactionFeedback: LiveData<Boolean>
		get() = _showInterstitialReactionFeedback
	/**
	 * Stays mutable because showQuestion swaps in the next question in place, without reopening
	 * the screen.
	 */
	val question: MutableLiveData<Interstitial.InterstitialQuestion?>

	init {
		// Gson rebuilds the whole Interstitial from the JSON string stored under "interstitial".
		// requireNotNull below throws IllegalArgumentException when the payload has no modal.
		interstitial = DefaultGsonConfig.get().fromJson(savedStateHandle.get<String>("interstitial"), Interstitial::class.java)
		questionId = savedStateHandle.get<String>("questionId")
		modal = requireNotNull(interstitial.content.modal)

		val questionByLinkId = interstitial.content.questions
		// Buttons are exposed only when there are no questions. A survey gets an empty list, and
		// the second init then turns that into null translated buttons.
		buttons = MutableLiveData(
			if (questionByLinkId == null || questionByLinkId.isEmpty()) interstitial.content.buttons
			else emptyList()
		)
		questionsTotal = MutableLiveData(interstitial.content.questionsTotal)
		selectedInterstitialAnswer = MutableLiveData(InterstitialAnswer(mutableSetOf(), mutableSetOf()))
		// An explicit questionId picks its question by id. Without one, the question flagged
		// isFirst is used. Either lookup yields null when nothing matches.
		val question = if (questionId != null) {
			interstitial.content.questions?.find { it.id == questionId }
		} else {
			interstitial.content.questions?.find { it.isFirst }
		}
		// The header fields are filled only for a plain interstitial or for the first question.
		// Later questions keep the empty defaults.
		if ((interstitial.content.questions?.size ?: 0) == 0 || question?.isFirst == true) {
			imageUrl.value = modal.interstitialImage.url
			isNew.value = !interstitial.isShown
			title.value = modal.title.text(localizationRepository)
			summary.value = modal.summary?.text(localizationRepository)
			copyText.value = modal.text.text(localizationRepository)
		}
		if (question?.questionType != null) {
			val rangedAnswer = question.rangedAnswer
			// A text or textarea question is seeded with an empty range answer under the ranged
			// answer's id. It starts valid only when minLength is 0, so a minLength of 3 starts
			// invalid. The `!!` cannot fail here, because a matched dataType means rangedAnswer is
			// non-null.
			if (question.questionType == Interstitial.InterstitialQuestionType.INPUT &&
				(rangedAnswer?.dataType == Interstitial.TextInputDataType.TEXT || rangedAnswer?.dataType == Interstitial.TextInputDataType.TEXTAREA)
			) {
				val minLength = question.rangedAnswer?.minLength ?: 0
				val singleChoiceSet = mutableSetOf(RangeSelectionAnswer("", question.rangedAnswer!!.id))
				selectedInterstitialAnswer.value =
					selectedInterstitialAnswer.value?.copy(rangeSelectionAnswers = singleChoiceSet)
						?: InterstitialAnswer(mutableSetOf(), singleChoiceSet)
				// postValue delivers on the main thread later, so the value is not readable right
				// after init.
				_isTextInputValid.postValue(InputValid(minLength == 0, null, null))
			} else {
				// Every other typed question, numeric input included, starts invalid until
				// setTextInputAnswer checks a value.
				_isTextInputValid.postValue(InputValid(false, null, null))
			}
		}
		this.question = MutableLiveData(question)
		checkHasGivenInterstitialReaction()
	}

	val interstitialAnswer: LiveData<InterstitialAnswer>
		get() = selectedInterstitialAnswer

	fun sendAnalyticsDismissedEvent() {
		analytics.trackEvent(AnalyticsEvent.Interstitials.ModalDismissed(interstitial.id))
	}

	fun sendAnalyticsRespondedEvent() {
		analytics.trackEvent(AnalyticsEvent.Interstitials.ModalResponded(interstitial.id))
	}

	fun sendModalShownEvent() {
		viewModelScope.launch {
			try {
				interstitialRepository.sendEvent(interstitial.id, InterstitialEvent.Type.MODAL_SHOWN)
			} catch (exception: Exception) {
				Log.error(exception)
			}
		}
	}

	fun sendReaction(reactionType: InterstitialReactionType) {
		viewModelScope.launch {
			try {
				interstitialRepository.sendReaction(interstitial.id, InterstitialReaction(reactionType))
				_showInterstitialReactionFeedback.postValue(true)
			} catch (exception: Exception) {
				Log.error(exception)
			}
		}
	}

	@Suppress("ktlint:standard:max-line-length")
	private fun checkHasGivenInterstitialReaction() {
		// The reaction prompt appears only for an interstitial that is not a survey and has no
		// stored reaction.
		_showInterstitialReaction.value = !interstitial.isInterstitialSurvey() && !interstitialRepository.hasReactionForInterstitial(interstitial.id)
	}

	fun sendAnswer(): String? {
		// Throws if the answer is null or fails any(). Callers must have filled it first.
		val answer = checkNotNull(interstitialAnswer.value)
		require(answer.any())
		// Passing NonCancellable means the send is not a child of viewModelScope, so clearing the
		// view model does not cancel it.
		viewModelScope.launch(NonCancellable) {
			try {
				interstitialRepository.sendAnswer(interstitial.id, answer)
			} catch (e: Exception) {
				Log.error(e)
			}
		}
		val question = this.question.value
		// A question that is both first and last sends both SurveyStarted and SurveyEnded.
		if (question?.isFirst == true) {
			analytics.trackEvent(AnalyticsEvent.Interstitials.SurveyStarted(interstitial.id))
		}
		if (question?.isLast == true) {
			analytics.trackEvent(AnalyticsEvent.Interstitials.SurveyEnded(interstitial.id))
		}
		return if (question == null || question.isLast) {
			interstitialRepository.markSurveyAsFinished(interstitial.id)
			null
		} else {
			// The answer whose id equals the first selected button supplies nextLinkId, falling
			// back to the question's own nextLinkId. For example, button 7 with nextLinkId "b"
			// leads to the question whose linkId is "b". If no linkId matches, questionNumber + 1
			// is tried, so 2 leads to 3.
			val nextLinkId = question.answers.find { it.id == answer.buttons.firstOrNull() }?.nextLinkId ?: question.nextLinkId
			val nextQuestion = interstitial.content.questions?.find { it.linkId == nextLinkId }
				?: interstitial.content.questions?.find { it.questionNumber == question.questionNumber + 1 }
			// A missing successor also marks the survey finished, and null is returned as for a
			// last question.
			if (nextQuestion == null) interstitialRepository.markSurveyAsFinished(interstitial.id)
			nextQuestion?.id
		}
	}

	/**
	 * The set is changed in place and the same instance is assigned back. setValue still notifies
	 * observers.
	 */
	fun toggleOption(button: Interstitial.ButtonInfo) {
		val answer = selectedInterstitialAnswer.value ?: InterstitialAnswer(mutableSetOf(), mutableSetOf())
		if (!answer.buttons.contains(button.id)) {
			answer.buttons.add(button.id)
		} else {
			answer.buttons.remove(button.id)
		}
		selectedInterstitialAnswer.value = answer
	}

	/**
	 * Only the buttons are replaced with the single id, and any range answers are kept.
	 */
	fun setSelectedSingleChoiceOption(button: Interstitial.ButtonInfo) {
		selectedInterstitialAnswer.value =
			selectedInterstitialAnswer.value?.copy(buttons = mutableSetOf(button.id))
				?: InterstitialAnswer(mutableSetOf(button.id), mutableSetOf())
	}

	/**
	 * The integer goes through the same data-type validation and storage path as typed text.
	 */
	fun setRangeSelectionAnswer(answer: Int) {
		setTextInputAnswer(answer.toString())
	}

	/**
	 * Nothing happens without a current question or ranged answer. Otherwise the value is
	 * validated by data type and then stored even when invalid. A null dataType skips validation
	 * but still stores.
	 */
	fun setTextInputAnswer(answer: String) {
		val currentQuestion = question.value ?: return
		val rangedAnswer = currentQuestion.rangedAnswer
		if (rangedAnswer == null) return
		when (rangedAnswer.dataType) {
			Interstitial.TextInputDataType.TEXT, Interstitial.TextInputDataType.TEXTAREA -> {
				verifyTextualInput(rangedAnswer, answer)
			}

			Interstitial.TextInputDataType.DOUBLE, Interstitial.TextInputDataType.INTEGER -> {
				verifyNumericInput(rangedAnswer, answer)
			}

			null -> {
			}
		}
		val textSelectionAnswer = mutableSetOf(RangeSelectionAnswer(answer, rangedAnswer.id))
		selectedInterstitialAnswer.value =
			selectedInterstitialAnswer.value?.copy(rangeSelectionAnswers = textSelectionAnswer)
				?: InterstitialAnswer(mutableSetOf(), textSelectionAnswer)
	}

	private fun verifyNumericInput(rangedAnswer: Interstitial.RangedAnswer, data: String) {
		// Empty input is invalid. If minValue or maxValue is missing, the method returns without
		// posting, so the previous validity stays.
		if (data.isEmpty()) {
			_isTextInputValid.postValue(InputValid(false, null, null))
			return
		}
		val minVal = rangedAnswer.minValue ?: return
		val maxVal = rangedAnswer.maxValue ?: return
		try {
			val value = data.toDoubleEx()
			if (value < minVal) {
				_isTextInputValid.postValue(InputValid(false, InputValid.Type.MIN, minVal))
				return
			} else if (value > maxVal) {
				_isTextInputValid.postValue(InputValid(false, InputValid.Type.MAX, maxVal))
				return
			}
		} catch (e: Exception) {
			_isTextInputValid.postValue(InputValid(false, null, null))
			return
		}

		// Without a decimal limit, any in-range number is valid.
		val numberOfDecimals = rangedAnswer.numberOfDecimals?.toInt() ?: run {
			_isTextInputValid.postValue(InputValid(true, null, null))
			return
		}

		// The separator comes from the device's default locale, so input containing the other
		// separator skips the decimal check.
		val decimalSeparator = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator

		if (data.contains(decimalSeparator)) {
			val parts = data.split(decimalSeparator)
			// A trailing separator such as "3." is invalid.
			if (parts.last().isEmpty()) {
				_isTextInputValid.postValue(InputValid(false, null, null))
			} else {
				// Accepts either '.' or ',' followed by at most numberOfDecimals digits. With 2,
				// "3.14" matches, while "3.141" posts DECIMALS with 2.
				val pattern = Pattern.compile("^\\d*([.,]\\d{0,$numberOfDecimals})?$")
				val matcher = pattern.matcher(data)
				if (matcher.matches()) {
					_isTextInputValid.postValue(InputValid(true, null, null))
				} else {
					_isTextInputValid.postValue(InputValid(false, InputValid.Type.DECIMALS, numberOfDecimals))
				}
			}
		} else {
			_isTextInputValid.postValue(InputValid(true, null, null))
		}
	}

	private fun verifyTextualInput(rangedAnswer: Interstitial.RangedAnswer, data: String) {
		// Lengths default to 0 through 100. With minLength 3, "ab" is invalid, and a 101-character
		// text is invalid when no max is set. Both failures carry no type or limit.
		val minLength = rangedAnswer.minLength ?: 0
		val maxLength = rangedAnswer.maxLength ?: 100

		when {
			data.length in minLength..maxLength -> {
				_isTextInputValid.postValue(InputValid(true, null, null))
			}

			data.length < minLength -> {
				_isTextInputValid.postValue(InputValid(false, null, null))
			}

			data.length > maxLength -> {
				_isTextInputValid.postValue(InputValid(false, null, null))
			}
		}
	}

	/*
	 * The same interstitial for InterstitialScreen: its state, the translated question and buttons,
	 * and the handlers of its callbacks. A submitted answer moves on to the next question in place.
	 */
	private val _viewState = MutableStateFlow(InterstitialViewState())
	val viewState: StateFlow<InterstitialViewState> = _viewState.asStateFlow()
	private val _translatedQuestion = MutableStateFlow<TranslatedQuestion?>(null)
	val translatedQuestion: StateFlow<TranslatedQuestion?> = _translatedQuestion.asStateFlow()
	private val _translatedButtons = MutableStateFlow<List<TranslatedButtonInfo>?>(null)
	val translatedButtons: StateFlow<List<TranslatedButtonInfo>?> = _translatedButtons.asStateFlow()

	init {
		// This must run after the first init, because it reads question, buttons and
		// _showInterstitialReaction from it.
		showQuestion(question.value)
		_translatedButtons.value = buttons.value?.takeIf { it.isNotEmpty() }?.map { TranslatedButtonInfo(it, localizationRepository) }
	}

	private fun showQuestion(next: Interstitial.InterstitialQuestion?) {
		// Both the LiveData question and the StateFlow state are updated, so the two presentations
		// stay on the same question.
		question.value = next
		_translatedQuestion.value = next?.let { TranslatedQuestion(it, localizationRepository) }
		// The modal is shown above a plain interstitial and above the first question only.
		val showsModal = (interstitial.content.questions?.size ?: 0) == 0 || next?.isFirst == true
		_viewState.update {
			it.copy(
				modalInfo = if (showsModal) TranslatedModalInfo(modal, !interstitial.isShown, localizationRepository) else null,
				questionNumber = next?.questionNumber,
				numberOfQuestions = interstitial.content.questionsTotal,
				shouldShowReaction = _showInterstitialReaction.value == true,
			)
		}
	}

	fun onCloseClicked() {
		sendAnalyticsDismissedEvent()
		sendEventSync(InterstitialUiEvent.Dismiss)
	}

	/**
	 * The prompt is hidden right away. The feedback LiveData flips only if sendReaction succeeds.
	 */
	fun onReactionGiven(reactionType: InterstitialReactionType) {
		sendReaction(reactionType)
		_viewState.update { it.copy(shouldShowReaction = false, hasGivenReaction = true, shouldPresentReactionFeedback = true) }
	}

	/**
	 * Both choice submissions replace the whole answer, dropping any earlier range answer.
	 */
	fun onSubmitSingleChoice(buttonId: Long) = submit(InterstitialAnswer(mutableSetOf(buttonId), mutableSetOf()))

	fun onSubmitMultipleChoice(buttonIds: List<Long>) = submit(InterstitialAnswer(buttonIds.toMutableSet(), mutableSetOf()))

	fun onSubmitSlider(value: Float) {
		// toInt truncates toward zero, so 3.7 is sent as "3".
		setRangeSelectionAnswer(value.toInt())
		submit(null)
	}

	fun onSubmitRating(value: Int) {
		setRangeSelectionAnswer(value)
		submit(null)
	}

	fun onSubmitInput(value: String) {
		setTextInputAnswer(value)
		submit(null)
	}

	private fun submit(answer: InterstitialAnswer?) {
		// A null answer keeps what setTextInputAnswer just stored. The coroutine in sendAnswer
		// holds the old answer object, so assigning a fresh empty answer afterwards does not
		// change what is sent.
		answer?.let { selectedInterstitialAnswer.value = it }
		val nextQuestionId = sendAnswer()
		selectedInterstitialAnswer.value = InterstitialAnswer(mutableSetOf(), mutableSetOf())
		val next = nextQuestionId?.let { id -> interstitial.content.questions?.find { it.id == id } }
		// A null id, whether from a finished survey or an id no question has, ends the survey
		// through the dialog flag instead of showing a question.
		if (next == null) {
			_viewState.update { it.copy(shouldPresentEndOfSurveyDialog = true) }
		} else {
			showQuestion(next)
		}
	}

	fun onActionButtonClicked(buttonId: Long, action: Interstitial.ButtonAction) {
		when (action.type) {
			// A URL action with no value does nothing. For screen actions, the two known screens
			// navigate and anything else dismisses.
			Interstitial.ButtonAction.Type.URL -> action.actionValue?.let { sendEventSync(InterstitialUiEvent.OpenURL(it)) }
			Interstitial.ButtonAction.Type.SCREEN -> when (action.actionValue?.screen) {
				Interstitial.ButtonAction.Screen.ADDRESSINFO -> sendEventSync(InterstitialUiEvent.NavigateToAddressInfo)
				Interstitial.ButtonAction.Screen.FITBIT -> sendEventSync(InterstitialUiEvent.NavigateToFitbitPermission)
				else -> sendEventSync(InterstitialUiEvent.Dismiss)
			}
			// An option button is submitted as a single-choice answer and advances the survey.
			Interstitial.ButtonAction.Type.OPTION -> onSubmitSingleChoice(buttonId)
			else -> {
				// Any other action type records a response and closes the interstitial.
				sendAnalyticsRespondedEvent()
				sendEventSync(InterstitialUiEvent.Dismiss)
			}
		}
	}
}
