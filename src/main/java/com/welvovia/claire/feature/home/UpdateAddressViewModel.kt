/*
 * Loads the logged-in user's personal details into one mutable UserInfo, lets the address form
 * change its fields one at a time, and saves it back through UserRepository. getPersonalInfo has
 * to succeed before any setter, setPersonMailingState or updateAddress runs, because all of them
 * read the lateinit currentUserInfo. Every change is published twice: through the LiveData fields
 * and through a StateFlow view state that publishViewState rebuilds from currentUserInfo plus the
 * separately held mailing state. Failures go to errorState and to a buffered channel of UI
 * messages.
 */
package com.welvovia.claire.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.State
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.UserInfo
import com.welvovia.claire.data.user.UserRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateAddressViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences
) : EventViewModel<UpdateAddressEvent>() {

    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo
    /**
     * No sources are added to this mediator; checkForCompleteAddress sets its value directly.
     */
    val isAddressComplete = MediatorLiveData<Boolean>()

    val didUpdateAddress = MutableLiveData(false)

    val errorState = MutableLiveData<Throwable>()
    val loading = MutableLiveData(false)

    /**
     * Shared working copy that the setters mutate in place; reading it before getPersonalInfo
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var currentUserInfo: UserInfo

    fun getPersonalInfo() {
        loading.value = true
        _viewState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // A missing login and a missing profile both become the same Throwable, which the
                // catch below reports like any other failure.
                val user =  authenticator.getLoginUser() ?: throw Throwable("Unable to fetch personal details!")
                val personalInfo: User.PersonalInfo = userRepository.getPersonalInfo(user) ?: throw Throwable("Unable to fetch personal details!")

                with(personalInfo) {

                    // The country comes from user preferences, not from the fetched profile, and
                    // is upper-cased with Locale.ROOT so that "de" becomes "DE" whatever the
                    // device locale. Null city, house number, last name, postal code and street
                    // become empty strings.
                    currentUserInfo = UserInfo(
                        additionalAddressInformation,
                        city.orEmpty(),
                        userPreferences.countryOrDefault.isoCode.uppercase(Locale.ROOT),
                        firstName = firstName,
                        houseNumber = houseNumber.orEmpty(),
                        lastName = lastName.orEmpty(),
                        postalCode = postalCode.orEmpty(),
                        street = street.orEmpty()
                    )

                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    _userInfo.value = currentUserInfo
                    publishViewState()
                }
            } catch (throwable: Throwable) {
                errorState.value = throwable
                // trySend does not suspend; once the buffer is full, further messages are dropped.
                _errorMessage.trySend(throwable.getErrorMessage())
            } finally {
                // Runs on success and on failure, so the loading flags never stay set.
                loading.value = false
                _viewState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Each setter changes one field, then recomputes completeness and republishes the view state.
     */
    fun setFirstName(value: String) {
        currentUserInfo.firstName = value
        checkForCompleteAddress()
    }

    fun setLastName(value: String) {
        currentUserInfo.lastName = value
        checkForCompleteAddress()
    }

    fun setStreet(value: String) {
        currentUserInfo.street = value
        checkForCompleteAddress()
    }

    fun setHouseNumber(value: String) {
        currentUserInfo.houseNumber = value
        checkForCompleteAddress()
    }

    fun setStreetAddition(value: String) {
        currentUserInfo.additionalAddressInformation = value
        checkForCompleteAddress()
    }

    fun setPostalCode(value: String) {
        currentUserInfo.postalCode = value
        checkForCompleteAddress()
    }

    fun setCity(value: String) {
        currentUserInfo.city = value
        checkForCompleteAddress()
    }

    private fun checkForCompleteAddress() {
        isAddressComplete.value = currentUserInfo.isAddressComplete()
        publishViewState()
    }

    /**
     * Saves whatever currentUserInfo holds at this moment; only Exception subclasses are caught in
     * this call.
     */
    fun updateAddress() {
        loading.value = true
        _viewState.update { it.copy(isSaving = true) }

        viewModelScope.launch {
            try {
                userRepository.updateUserInfo(currentUserInfo)
                // postValue hands the change to the main thread asynchronously, so the Completed
                // event below can arrive before observers see true.
                didUpdateAddress.postValue(true)
                sendEvent(UpdateAddressEvent.Completed)
            } catch (exception: Exception) {
                errorState.value = exception
                _errorMessage.trySend(exception.getErrorMessage())
            } finally {
                loading.value = false
                _viewState.update { it.copy(isSaving = false) }
            }
        }
    }

    /*
     * The same form for UpdateAddressScreen: its state (refreshed by the steps above) and error
     * messages, and the US state, which the screen asks for.
     */
    private val _viewState = MutableStateFlow(UpdateAddressViewState())
    val viewState: StateFlow<UpdateAddressViewState> = _viewState.asStateFlow()
    private val _errorMessage = Channel<UiText>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each message to exactly one collector.
     */
    val errorMessage = _errorMessage.receiveAsFlow()
    /**
     * Null until the screen supplies a state; it is kept only in the view state, not in
     * currentUserInfo.
     */
    private var personMailingState: State? = null

    fun setPersonMailingState(value: State) {
        personMailingState = value
        publishViewState()
    }

    /**
     * Copies each field of the mutable currentUserInfo into a new data-models UserInfo and adds
     * the mailing state; firstName is also kept at the top level of the view state.
     */
    private fun publishViewState() {
        val info = currentUserInfo
        _viewState.update {
            it.copy(
                firstName = info.firstName,
                userInfo = com.welvovia.claire.data.user.models.UserInfo(
                    additionalAddressInformation = info.additionalAddressInformation,
                    personMailingState = personMailingState,
                    city = info.city,
                    countryIso = info.countryIso,
                    firstName = info.firstName,
                    houseNumber = info.houseNumber,
                    lastName = info.lastName,
                    postalCode = info.postalCode,
                    street = info.street,
                ),
            )
        }
    }
}
