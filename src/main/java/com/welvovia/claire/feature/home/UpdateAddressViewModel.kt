package com.welvovia.claire.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.UserInfo
import com.welvovia.claire.data.user.UserRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateAddressViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo
    val isAddressComplete = MediatorLiveData<Boolean>()

    val didUpdateAddress = MutableLiveData(false)

    val errorState = MutableLiveData<Throwable>()
    val loading = MutableLiveData(false)

    /**
     * Set only once getPersonalInfo succeeds; calling a setter or updateAddress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentUserInfo: UserInfo

    fun getPersonalInfo() {
        loading.value = true

        viewModelScope.launch {
            try {
                // A missing login user or profile becomes a Throwable, so both failures reach
                // errorState.
                val user =  authenticator.getLoginUser() ?: throw Throwable("Unable to fetch personal details!")
                val personalInfo: User.PersonalInfo = userRepository.getPersonalInfo(user) ?: throw Throwable("Unable to fetch personal details!")

                with(personalInfo) {

                    // The country comes from user preferences, not from the fetched profile.
                    // Locale.ROOT keeps the uppercasing independent of the device locale.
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

                    // The setters mutate this same instance in place, so userInfo observers are
                    // not notified of edits.
                    _userInfo.value = currentUserInfo
                }
            } catch (throwable: Throwable) {
                errorState.value = throwable
            } finally {
                // Runs on success and failure, so loading always returns to false.
                loading.value = false
            }
        }
    }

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

    /**
     * isAddressComplete has no sources and stays unset until the first setter call.
     */
    private fun checkForCompleteAddress() {
        isAddressComplete.value = currentUserInfo.isAddressComplete()
    }

    fun updateAddress() {
        loading.value = true

        viewModelScope.launch {
            try {
                userRepository.updateUserInfo(currentUserInfo)
                didUpdateAddress.postValue(true)
            } catch (exception: Exception) {
                errorState.value = exception
            } finally {
                loading.value = false
            }
        }
    }
}
