/*
 * Drives the birthday question in sign-up onboarding, exposing day, month and year spinners and
 * the screen state as flows. The initial question comes from the stored date of birth through
 * SignUpQuestionFactory. Each spinner change records the new index, caps the day to the month's
 * length and rebuilds the question from that date. Continue opens a confirmation dialog showing
 * the computed age. Confirming saves the date through UserRepository, then emits a one-time
 * completion event or sets an error message.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.models.UserInfo
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class BirthdayViewModel @Inject constructor(
    userPreferences: UserPreferences,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * View state.
     */
    private val _viewState = MutableStateFlow(SignUpQuestion())
    val viewState: StateFlow<SignUpQuestion> = _viewState.asStateFlow()

    /**
     * Dialog confirmation.
     */
    private var _dialogConfirmation = MutableStateFlow<DialogConfirmation?>(null)
    val dialogConfirmation: StateFlow<DialogConfirmation?> = _dialogConfirmation.asStateFlow()

    /**
     * Whether the user account is being updated.
     */
    private val _isUpdatingUserAccount = MutableStateFlow(false)
    val isUpdatingUserAccount: StateFlow<Boolean> = _isUpdatingUserAccount.asStateFlow()

    /**
     * Error message.
     */
    private var _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * One-time events for the screen.
     */
    private var _eventsChannel = Channel<SignUpQuestionEvent>()
    /**
     * Channel() is a rendezvous channel, so send waits until a collector of receiveAsFlow takes
     * the event, and each event goes to a single collector.
     */
    val events: Flow<SignUpQuestionEvent> = _eventsChannel.receiveAsFlow()


    init {
        // Until this coroutine has run, viewState holds a default SignUpQuestion; if its spinners
        // are null, the spinner methods below throw IllegalArgumentException.
        viewModelScope.launch {
            // Build the age question from the stored date of birth
            val spinners = SignUpQuestionFactory.getSignUpQuestionAge(userPreferences.dateOfBirth)

            // Update the view state with the latest data
            _viewState.update { spinners }
        }
    }

    /**
     * Selects the given index in the spinner with the given id and revalidates the date.
     */
    fun onSpinnerValueChanged(spinnerId: String, index: Int) {
        // updateAndGet applies the change atomically and returns the new question, so validation
        // reads exactly what was written; an unknown spinnerId gives indexOfFirst -1, and
        // spinners[-1] throws.
        val signUpQuestion = _viewState.updateAndGet { question ->
            // Copy the list into a mutable list
            val spinners = question.spinners?.toMutableList() ?: throw IllegalArgumentException("Required value was null.")

            // Find the index of the spinner by id
            val spinnerIndex = spinners.indexOfFirst { it.id == spinnerId }

            // get the spinner
            val spinner = spinners[spinnerIndex]

            // Update the spinner with the latest index
            spinners[spinnerIndex] = spinner.copy(indexSelected = index)

            // Copy the updated list back in the question
            question.copy(spinners = spinners)
        }

        // Validate date
        validateDate(signUpQuestion).also { calendar ->
            // Get and update the view state
            _viewState.update { SignUpQuestionFactory.getSignUpQuestionAge(calendar) }
        }
    }

    /**
     * Reads the spinners as they stand without capping the day, and passes the age from
     * DateHelper.getYearDiff to the dialog along with the title, age message and OK button
     * resources.
     */
    fun onContinue() {
        // Get the birthday
        val birthday = getBirthday(_viewState.value)

        // Dialog description
        val yearDiff = DateHelper.getYearDiff(birthday.time)

        // Create the dialog confirmation
        _dialogConfirmation.value = DialogConfirmation(
            R.string.confirmation_title,
            R.string.confirmation_age,
            yearDiff,
            R.string.general_ok_button
        )
    }

    /**
     * The dialog is cleared before the save starts, so a failed save shows no dialog and reports
     * only through errorMessage.
     */
    fun onDialogConfirm() {
        // Close the dialog
        _dialogConfirmation.value = null

        // Mark the account as updating
        _isUpdatingUserAccount.value = true

        // An exception from reading the spinners, formatting the date, updateUserInfo or send is
        // caught into errorMessage; OnComplete is sent only after updateUserInfo returns.
        viewModelScope.launch {
            try {
                // Get the birthday
                val birthday = getBirthday(_viewState.value)

                // Update the user info
                val userInfo = UserInfo(birthDate = DateHelper.dateToShortDateString(birthday))

                // Update the user account
                userRepository.updateUserInfo(userInfo)

                // Event complete
                _eventsChannel.send(SignUpQuestionEvent.OnComplete)
            } catch (e: Exception) {
                // Set the error message
                _errorMessage.value = e.getErrorMessage()
            } finally {
                _isUpdatingUserAccount.value = false
            }
        }
    }

    /**
     * Dismisses without saving and keeps the current spinner selection.
     */
    fun onDialogCancel() {
        _dialogConfirmation.value = null
    }

    /**
     * Reset the error message back to null.
     */
    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * The month spinner's indexSelected is used directly as Calendar's zero-based month, while day
     * and year come from the selected items' numberValue. Setting day 1 first lets
     * getActualMaximum measure the chosen month. For example, day 31 with month index 1 in a
     * non-leap year gives maxDays 28, so the result is the 28th. The time of day stays at the
     * moment getInstance was called.
     */
    private fun validateDate(question: SignUpQuestion): Calendar {
        // Spinners
        val spinners = question.spinners ?: throw IllegalArgumentException("Required value was null.")

        // Get the day selected by the user
        val selectedDay = selectedSpinnerListItem(find(spinners, SpinnerId.Day)).numberValue!!

        // Get the month selected by the user
        val selectedMonth = find(spinners, SpinnerId.Month).indexSelected

        // Get the year selected by the user
        val selectedYear = selectedSpinnerListItem(find(spinners, SpinnerId.Year)).numberValue!!

        // Use Calendar to calculate the last day of the month
        val calendar = Calendar.getInstance()
        calendar[selectedYear, selectedMonth] = 1
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (selectedDay > maxDays) {
            calendar[selectedYear, selectedMonth] = maxDays
        } else {
            calendar[selectedYear, selectedMonth] = selectedDay
        }

        return calendar
    }

    /**
     * Builds the date the same way as validateDate but without capping. Calendar is lenient by
     * default, so a day past the month's end would roll into the next month.
     */
    private fun getBirthday(question: SignUpQuestion): Calendar {
        // Spinners
        val spinners = question.spinners ?: throw IllegalArgumentException("Required value was null.")

        return Calendar.getInstance().apply {
            // Get the year
            val selectedYear = selectedSpinnerListItem(find(spinners, SpinnerId.Year)).numberValue!!

            // Get the month
            val selectedMonth = find(spinners, SpinnerId.Month).indexSelected

            // Get the day
            val selectedDay = selectedSpinnerListItem(find(spinners, SpinnerId.Day)).numberValue!!

            // Set the date
            set(selectedYear, selectedMonth, selectedDay)
        }
    }

    /**
     * first throws NoSuchElementException when no spinner has the id of the given SpinnerId.
     */
    private fun find(list: List<SpinnerList>, spinnerId: SpinnerId): SpinnerList {
        return list.first { it.id == spinnerId.id }
    }

    private fun selectedSpinnerListItem(spinnerList: SpinnerList): SpinnerListItem {
        // An indexSelected outside listItems throws IndexOutOfBoundsException.
        return spinnerList.listItems[spinnerList.indexSelected].second
    }
}
