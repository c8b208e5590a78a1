/*
 * Drives a three-step account deletion screen (intro, confirm, final) through Compose state. The
 * action button moves the private step forward. Each move calls updateDeleteAccountState, which
 * rebuilds the DeleteAccountState and the button flags from the step, from whether the user is the
 * main user, and from the country. Confirm runs the deletion in a coroutine and reaches the final
 * step only on success; otherwise the failure is exposed through error. A click at the final step
 * emits DeleteAccountFinished.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.deleteaccount.models.DeleteAccountState
import com.welvovia.claire.feature.deleteaccount.models.DeleteAccountStep
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences
) : EventViewModel<DeleteAccountEvent>() {

    /**
     * Changed only in onActionButtonClicked, and each change must be followed by
     * updateDeleteAccountState or the screen keeps showing the old step.
     */
    private var deleteAccountStep: DeleteAccountStep = DeleteAccountStep.INTRO
    private var _deleteAccountState: DeleteAccountState by mutableStateOf(DeleteAccountState())
    val deleteAccountState: DeleteAccountState
        get() = _deleteAccountState

    private var _isActionButtonVisible by mutableStateOf(true)
    val isActionButtonVisible: Boolean
        get() = _isActionButtonVisible

    private var _isCancelButtonVisible by mutableStateOf(true)
    val isCancelButtonVisible: Boolean
        get() = _isCancelButtonVisible

    private var _isBusy by mutableStateOf(false)
    val isBusy: Boolean
        get() = _isBusy

    private var _error by mutableStateOf<Throwable?>(null)
    val error: Throwable?
        get() = _error

    /**
     * The call inside resolves to the private function of the same name, not back to this
     * property.
     */
    val onActionButtonClicked: () -> Unit = { onActionButtonClicked() }

    /**
     * Chooses both the intro body text and, for main users, whether the action button shows at the
     * intro.
     */
    private val germanSpeakingCountries =
        listOf(Country.GERMANY, Country.SWITZERLAND, Country.AUSTRIA)

    /**
     * Read from preferences on every access, not captured once.
     */
    private val isMainUser
        get() = userPreferences.isMainUser

    init {
        updateDeleteAccountState()
    }

    fun resetErrorMessage() {
        _error = null
    }

    private fun updateDeleteAccountState() {
        // Per-step body text: main users get a country-specific intro, while guests get guest
        // texts and null at FINAL.
        val stringResourceOverride = if (isMainUser) {
            when (deleteAccountStep) {
                DeleteAccountStep.INTRO -> {
                    // Side effect inside the expression: main users from other countries have no
                    // visible button to advance past the intro.
                    _isActionButtonVisible = germanSpeakingCountries.contains(
                        userPreferences.countryOrDefault
                    )
                    getStringResourceDeleteAccount(userPreferences.countryOrDefault)
                }
                DeleteAccountStep.CONFIRM -> R.string.delete_account_confirm_text
                DeleteAccountStep.FINAL -> R.string.delete_account_final_text
            }
        } else {
            when (deleteAccountStep) {
                DeleteAccountStep.INTRO -> R.string.delete_account_guest_user_intro
                DeleteAccountStep.CONFIRM -> R.string.delete_account_guest_user_confirm
                DeleteAccountStep.FINAL -> null
            }
        }
        when (deleteAccountStep) {
            DeleteAccountStep.INTRO -> {
                // The intro is the only state carrying the first name, the account-management link
                // text and a contact-us URL picked by country and study participation.
                _deleteAccountState = DeleteAccountState(
                    R.drawable.delete_account_intro,
                    userPreferences.firstName,
                    R.string.delete_account_intro_title,
                    stringResourceOverride,
                    R.string.settings_account_management_link,
                    WebIntent.getContactUsUrlResourceId(
                        userPreferences.countryOrDefault,
                        userPreferences.isParticipatingInStudy
                    ),
                    R.string.delete_account_intro_text2,
                    R.string.general_continue_button
                )
            }
            DeleteAccountStep.CONFIRM -> {
                // Positional arguments: no name, link or URL here; only guests get the second
                // confirm paragraph.
                _deleteAccountState = DeleteAccountState(
                    if (isMainUser) {
                        R.drawable.delete_account_stamp
                    } else {
                        R.drawable.delete_account_intro
                    },
                    null,
                    R.string.delete_account_confirm_title,
                    stringResourceOverride,
                    null,
                    null,
                    if (!isMainUser) R.string.delete_account_guest_user_confirm2 else null,
                    R.string.delete_account_button
                )
            }
            DeleteAccountStep.FINAL -> {
                _deleteAccountState = DeleteAccountState(
                    if (isMainUser) {
                        R.drawable.delete_account_package
                    } else {
                        R.drawable.delete_account_intro
                    },
                    null,
                    R.string.delete_account_final_title,
                    stringResourceOverride,
                    null,
                    null,
                    if (!isMainUser) R.string.delete_account_final_text else null,
                    R.string.general_continue_button
                )
                // Nothing sets this back to true, so cancel stays hidden for the rest of this
                // ViewModel's life.
                _isCancelButtonVisible = false
            }
        }
    }

    /**
     * For example, SWITZERLAND gives the _de text, and any country outside the list gives the
     * default text.
     */
    private fun getStringResourceDeleteAccount(country: Country) =
        if (germanSpeakingCountries.contains(country)) {
            R.string.delete_account_intro_text_de
        } else {
            R.string.delete_account_intro_text_default
        }

    private fun onActionButtonClicked() {
        when (deleteAccountStep) {
            DeleteAccountStep.INTRO -> {
                deleteAccountStep = DeleteAccountStep.CONFIRM
                updateDeleteAccountState()
            }
            DeleteAccountStep.CONFIRM -> {
                // Set before launch so the UI shows busy for the whole fixed wait plus the
                // request.
                _isBusy = true
                viewModelScope.launch {
                    delay(3000L)
                    val success = deleteAccount()
                    // On failure the step stays CONFIRM, so another click repeats the full wait
                    // and the request.
                    if (success) {
                        deleteAccountStep = DeleteAccountStep.FINAL
                        updateDeleteAccountState()
                    }
                }.invokeOnCompletion {
                    _isBusy = false
                }
            }
            DeleteAccountStep.FINAL -> {
                // Each click at FINAL sends the event again.
                sendEventSync(DeleteAccountEvent.DeleteAccountFinished)
            }
        }
    }

    /**
     * Returns false and sets error when a precondition is missing or when delete throws, so FINAL
     * is not reached then.
     */
    private suspend fun deleteAccount(): Boolean {
        // A missing id stops here before any network call.
        val participantId = userPreferences.participantId?.toInt()
        if (participantId == null) {
            _error = Throwable("Unknown participantId")
            return false
        }
        val email = authenticator.getLoginUser()?.emailAddress
        if (email == null) {
            _error = Throwable("Unable to send request")
            return false
        }
        try {
            userRepository.delete(email)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _error = e
            return false
        }
        return true
    }
}
