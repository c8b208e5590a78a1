/*
 * Runs a step-by-step questionnaire that collects hormone status, hormone replacement therapy,
 * cycle influences, contraception and average cycle length, then enables cycle tracking with those
 * answers. The UI reports choices through onSpinnerValueChanged and onMultipleChoiceItemSelected,
 * and moves between steps with onContinueButtonClicked and onBackButtonClicked. Each of these
 * calls updates the answer fields or the current step, then rebuilds the observed question through
 * updateCurrentQuestion. A history stack of visited steps lets Back retrace the path taken. The
 * final step sends the answers to OvulationRepository in a coroutine and exposes busy, error and
 * finished state as flows.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import com.welvovia.claire.feature.settings.models.UserQuestion
import com.welvovia.claire.feature.settings.models.femalehealth.ConfigureFemaleHealthStep
import com.welvovia.claire.feature.settings.models.femalehealth.nextStep
import com.welvovia.claire.feature.settings.models.femalehealth.textResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CycleTrackingSettingsViewModel @Inject constructor(
    private val analytics: Analytics,
    private val ovulationRepository: OvulationRepository,
) : EventViewModel<CycleTrackingSettingsEvent>() {
    /**
     * Becomes true when the settings are sent and is cleared only when sending fails, so it stays
     * true after a success while isFinished flips.
     */
    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    /**
     * Holds the failure shown to the user; null means none, and resetErrorMessage sets it back to
     * null.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * The question for the current step, rebuilt after every state change; it is null only until
     * init runs updateCurrentQuestion.
     */
    private val _question = MutableStateFlow<UserQuestion?>(null)
    val question: StateFlow<UserQuestion?> = _question.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * In these answer fields UNKNOWN stands for unanswered, and each step keeps Continue disabled
     * while its answer is UNKNOWN.
     */
    private var hormoneStatus = HormoneStatus.UNKNOWN
    private var replacementTherapy = HormoneReplacementTherapy.UNKNOWN
    private var cycleInfluence = CycleInfluence.UNKNOWN
    /**
     * Declared as var because choosing NO_ANSWER replaces the whole list instead of editing it.
     */
    private var contraceptionList = mutableListOf<Contraception>()

    // -2 means no cycle length has been selected yet
    private var averageCycleLength: Int = -2

    /**
     * Only selectable statuses are kept, so a spinner index on the first step indexes this
     * filtered list rather than HormoneStatus.values().
     */
    private var itemsHormoneStatus = emptyList<HormoneStatus>()
    /**
     * Pairs each cycle length value with its spinner row; the position in this list is the spinner
     * index.
     */
    private var itemsCycleLength = emptyList<Pair<Int, SpinnerListItem>>()

    /**
     * After each Continue that moves on and each Back, currentStep equals stepsStack.last().
     */
    private var currentStep = ConfigureFemaleHealthStep.HORMONE_STATUS
    private var stepsStack: MutableList<ConfigureFemaleHealthStep> =
        mutableListOf(ConfigureFemaleHealthStep.HORMONE_STATUS)

    init {
        itemsHormoneStatus =
            HormoneStatus.values().filter { it.selectable }

        // Special entries: -2 = empty, 0 = no answer, -1 = irregular cycle
        itemsCycleLength = buildList {
            add(-2 to SpinnerListItem(
                    stringResId = R.string.option_empty
                )
            )

            add(0 to SpinnerListItem(
                    stringResId = R.string.cycle_length_no_answer
                )
            )

            add(-1 to SpinnerListItem(
                    stringResId = R.string.cycle_length_irregular
                )
            )

            // Days 20 through 38 fill indices 3 to 21 after the three special rows, so spinner
            // index 5 selects 22 days.
            addAll(
                (20..38).toList()
                    .map { it to SpinnerListItem(numberValue = it, suffixResId = R.string.ovulation_cycle_length) }
            )
        }

        // Publishes the first question so the screen has something to show before any input.
        updateCurrentQuestion()
    }

    /**
     * Undoes the most recent Continue. The answer of the step being left is reset, so that
     * question reappears unanswered if it is reached again, and the previous step becomes current.
     * Returns early when only the starting step remains, so the stack is never emptied.
     */
    fun onBackButtonClicked() {
        if (stepsStack.size <= 1) return

        when (stepsStack.last()) {
            ConfigureFemaleHealthStep.HORMONE_STATUS -> {
            }
            ConfigureFemaleHealthStep.REPLACEMENT_THERAPY -> {
                replacementTherapy = HormoneReplacementTherapy.UNKNOWN
            }
            ConfigureFemaleHealthStep.CYCLE_INFLUENCE -> {
                cycleInfluence = CycleInfluence.UNKNOWN
            }
            ConfigureFemaleHealthStep.CONTRACEPTION -> {
                contraceptionList.clear()
            }
            ConfigureFemaleHealthStep.CYCLE_LENGTH -> {
                averageCycleLength = -2
            }
            ConfigureFemaleHealthStep.COMPLETED -> {
            }
        }

        // Pop before reading last() so that currentStep becomes the step before the one just left.
        stepsStack.removeLast()
        currentStep = stepsStack.last()
        updateCurrentQuestion()
    }

    /**
     * Records the chosen row of a single-choice spinner and refreshes the question so that
     * Continue's enabled state follows the answer. The index is read against the same list
     * updateCurrentQuestion used to build the rows: the filtered status list, the enum values, or
     * itemsCycleLength.
     */
    fun onSpinnerValueChanged(selectedIndex: Int) {
        when (currentStep) {
            ConfigureFemaleHealthStep.HORMONE_STATUS -> {
                hormoneStatus = itemsHormoneStatus[selectedIndex]
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.REPLACEMENT_THERAPY -> {
                replacementTherapy = HormoneReplacementTherapy.values()[selectedIndex]
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.CYCLE_INFLUENCE -> {
                cycleInfluence = CycleInfluence.values()[selectedIndex]
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.CONTRACEPTION -> {
                // unused
            }
            ConfigureFemaleHealthStep.CYCLE_LENGTH -> {
                // An index outside itemsCycleLength throws, and the exception is turned into the
                // screen's error message instead of escaping. Choosing index 0 stores -2, which
                // keeps Continue disabled.
                try {
                    averageCycleLength = itemsCycleLength[selectedIndex].first
                    updateCurrentQuestion()
                } catch (e: Throwable) {
                    _errorMessage.value = e.getErrorMessage()
                }
            }
            ConfigureFemaleHealthStep.COMPLETED -> {}
        }
    }

    /**
     * Toggles one contraception option. Tapping a selected option removes it. NO_ANSWER excludes
     * every other choice, so picking it replaces the list with NO_ANSWER alone, and picking any
     * other option first drops NO_ANSWER. For example, with NO_ANSWER selected, choosing another
     * option leaves only that option.
     */
    fun onMultipleChoiceItemSelected(selectedIndex: Int) {
        when (currentStep) {
            ConfigureFemaleHealthStep.CONTRACEPTION -> {
                val contraception = Contraception.values()[selectedIndex]
                if (contraception in contraceptionList) {
                    contraceptionList.remove(contraception)
                } else {
                    if (contraception == Contraception.NO_ANSWER) {
                        contraceptionList = mutableListOf(contraception)
                    } else {
                        contraceptionList.remove(Contraception.NO_ANSWER)
                        contraceptionList.add(contraception)
                    }
                }
            }
            ConfigureFemaleHealthStep.HORMONE_STATUS,
            ConfigureFemaleHealthStep.REPLACEMENT_THERAPY,
            ConfigureFemaleHealthStep.CYCLE_INFLUENCE,
            ConfigureFemaleHealthStep.CYCLE_LENGTH,
            ConfigureFemaleHealthStep.COMPLETED -> {
                // Handled in onSpinnerValueChanged()
            }
        }

        // Runs for every step, so the checked indexes and Continue state are republished even when
        // nothing changed.
        updateCurrentQuestion()
    }

    /**
     * Chooses the next step from the current answer, pushes it onto the history and rebuilds the
     * question. currentStep is set before updateCurrentQuestion because the question is derived
     * from it. Reaching COMPLETED makes updateCurrentQuestion send the settings.
     */
    fun onContinueButtonClicked() {
        when (currentStep) {
            ConfigureFemaleHealthStep.HORMONE_STATUS -> {
                currentStep = hormoneStatus.nextStep
                stepsStack += currentStep
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.REPLACEMENT_THERAPY -> {
                // After post-menopause the remaining cycle questions are skipped and the flow
                // ends; any other status goes on to cycle influence.
                currentStep = when (hormoneStatus) {
                    HormoneStatus.POST_MENOPAUSE -> {
                        ConfigureFemaleHealthStep.COMPLETED
                    }
                    else -> {
                        ConfigureFemaleHealthStep.CYCLE_INFLUENCE
                    }
                }

                stepsStack += currentStep
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.CYCLE_INFLUENCE -> {
                currentStep = cycleInfluence.nextStep
                stepsStack += currentStep
                updateCurrentQuestion()
            }
            ConfigureFemaleHealthStep.CONTRACEPTION -> {
                currentStep = ConfigureFemaleHealthStep.CYCLE_LENGTH
                stepsStack += currentStep
                updateCurrentQuestion()
            }
            // The last question saves directly without pushing COMPLETED, so the stack still ends
            // at CYCLE_LENGTH.
            ConfigureFemaleHealthStep.CYCLE_LENGTH -> {
                sendFemaleHealthSettings()
            }
            ConfigureFemaleHealthStep.COMPLETED -> {
            }
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Builds the UserQuestion for currentStep from the current answers. indexOf yields -1 as the
     * checked index when the stored answer is not among the listed items.
     */
    private fun updateCurrentQuestion() {
        _question.value = when (currentStep) {
            ConfigureFemaleHealthStep.HORMONE_STATUS -> {
                UserQuestion(
                    titleImage = R.drawable.female_health_config_1,
                    showHelpButton = false,
                    questionTextResId = R.string.hormone_status_question,
                    isContinueButtonEnabled = hormoneStatus != HormoneStatus.UNKNOWN,
                    singleChoiceQuestion = UserQuestion.FemaleHealthSingleChoiceQuestion(
                        titleTextResId = R.string.hormone_status_title,
                        items = itemsHormoneStatus
                            .mapIndexed { index, status -> index to SpinnerListItem(stringResId = status.textResource) },
                        checkedItemIndex = itemsHormoneStatus.indexOf(hormoneStatus),
                    )
                )
            }
            ConfigureFemaleHealthStep.REPLACEMENT_THERAPY -> {
                UserQuestion(
                    titleImage = R.drawable.female_health_config_1,
                    showHelpButton = true,
                    questionTextResId = R.string.hrt_question,
                    isContinueButtonEnabled = replacementTherapy != HormoneReplacementTherapy.UNKNOWN,
                    singleChoiceQuestion = UserQuestion.FemaleHealthSingleChoiceQuestion(
                        titleTextResId = R.string.select_options,
                        items = HormoneReplacementTherapy.values()
                            .mapIndexed { index, status -> index to SpinnerListItem(stringResId = status.textResource) },
                        checkedItemIndex = HormoneReplacementTherapy.values().indexOf(replacementTherapy),
                    )
                )
            }
            ConfigureFemaleHealthStep.CYCLE_INFLUENCE -> {
                UserQuestion(
                    titleImage = R.drawable.female_health_config_2,
                    showHelpButton = true,
                    questionTextResId = R.string.cycle_influence_question,
                    isContinueButtonEnabled = cycleInfluence != CycleInfluence.UNKNOWN,
                    singleChoiceQuestion = UserQuestion.FemaleHealthSingleChoiceQuestion(
                        titleTextResId = R.string.cycle_influence_title,
                        items = CycleInfluence.values()
                            .mapIndexed { index, status -> index to SpinnerListItem(stringResId = status.textResource) },
                        checkedItemIndex = CycleInfluence.values().indexOf(cycleInfluence),
                    )
                )
            }
            ConfigureFemaleHealthStep.CONTRACEPTION -> {
                UserQuestion(
                    titleImage = R.drawable.female_health_config_2,
                    showHelpButton = true,
                    questionTextResId = R.string.contraception_question,
                    isContinueButtonEnabled = contraceptionList.isNotEmpty(),
                    multipleChoiceQuestion = UserQuestion.FemaleHealthMultipleChoiceQuestion(
                        options = Contraception.values()
                            .mapIndexed { index, status -> index to status.textResource },
                        checkedIndexes = contraceptionList.map { it.value },
                    )
                )
            }
            // Continue stays disabled only for the -2 empty row; 0 (no answer) and -1 (irregular)
            // count as answers and are sent as they are.
            ConfigureFemaleHealthStep.CYCLE_LENGTH -> {
                UserQuestion(
                    titleImage = R.drawable.female_health_config_3,
                    showHelpButton = true,
                    questionTextResId = R.string.cycle_length_question,
                    isContinueButtonEnabled = averageCycleLength != -2,
                    singleChoiceQuestion = UserQuestion.FemaleHealthSingleChoiceQuestion(
                        titleTextResId = R.string.cycle_length_title,
                        items = itemsCycleLength,
                        checkedItemIndex = itemsCycleLength.indexOfFirst { (length, _) ->
                            length == averageCycleLength
                        },
                    )
                )
            }
            // COMPLETED has no question of its own: it starts the save and returns before
            // assigning, so the previous question stays published.
            ConfigureFemaleHealthStep.COMPLETED -> {
                sendFemaleHealthSettings()
                return
            }
        }
    }

    /**
     * Converts the answers to the repository's shapes: an UNKNOWN therapy becomes an empty list
     * and any other therapy a one-item list. Busy is set before launching so the screen can block
     * input during the call.
     */
    private fun sendFemaleHealthSettings() {
        val replacementTherapyList = if (replacementTherapy == HormoneReplacementTherapy.UNKNOWN) {
            emptyList()
        } else {
            mutableListOf(replacementTherapy)
        }

        // This local shadows the field, so the request gets null when no contraception was chosen.
        val contraceptionList = if (contraceptionList.isEmpty()) null else contraceptionList

        _isBusy.value = true
        viewModelScope.launch {
            // The repository call, the analytics event, the finished event and isFinished run in
            // order inside one runCatching, so an exception from any of them skips the rest and
            // lands in onFailure.
            val result = runCatching {
                ovulationRepository.enableCycleTracking(
                    hormoneStatus = hormoneStatus,
                    replacementTherapyList = replacementTherapyList,
                    cycleInfluence = cycleInfluence,
                    contraceptionList = contraceptionList,
                    averageCycleLength = averageCycleLength,
                )

                analytics.trackEvent(
                    AnalyticsEvent.Settings.SettingsAction(
                        name = TrackingType.FEMALE_HEALTH.analyticsName,
                        state = "enabled"
                    )
                )

                sendEventSync(CycleTrackingSettingsEvent.SaveSettingsFinished)
                _isFinished.value = true
            }

            // Only failure is handled here: the error is published and busy is cleared so the user
            // can try again, while a success leaves busy true.
            result
                .onFailure {
                    _errorMessage.value = it.getErrorMessage()
                    _isBusy.value = false
                }
        }
    }
}
