/*
 * Keeps the sign-in form's email and password as LiveData and derives formFilled from them.
 * formFilled is recomputed whenever either field changes and is true only for a valid email and a
 * non-blank password. resetForm clears both fields and both error flags, and getLoginUser packages
 * the current values into a LoginUser.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.utils.Validators
import javax.inject.Inject

class SignInSharedViewModel @Inject constructor(
) : ViewModel() {
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val passwordInvalid = MutableLiveData<Boolean>()
    val credentialsErrorVisible = MutableLiveData<Boolean>()

    val formFilled = MediatorLiveData<Boolean>()

    init {
        formFilled.addSource(email) {
            formFilled.value = isFormComplete()
        }

        formFilled.addSource(password) {
            formFilled.value = isFormComplete()
        }
    }

    private fun isFormComplete(): Boolean =
            Validators.isValidEmail(email.value)
                    && !password.value.isNullOrBlank()


    fun resetForm() {
        email.value = ""
        password.value = ""

        passwordInvalid.value = false
        credentialsErrorVisible.value = false
    }

    /**
     * Throws if email or password still holds null, so call it only after resetForm or user input
     * has set both fields.
     */
    fun getLoginUser(): LoginUser =
            LoginUser(
                    emailAddress = email.value!!,
                    password = password.value!!
            )
}
