/*
 * Holds the reset form's email and recomputes formFilled from email validity whenever email
 * changes; canGoBack starts true.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.utils.Validators
import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(): ViewModel() {
    val email = MutableLiveData<String>()
    val formFilled = MediatorLiveData<Boolean>().apply {
        addSource(email) {
            value = isFormComplete()
        }
    }
    val canGoBack = MutableLiveData<Boolean>()

    init {
        canGoBack.value = true
    }

    private fun isFormComplete(): Boolean {
        return Validators.isValidEmail(email.value)
    }

    fun resetForm() {
        // Assigning email here also re-runs the mediator source, so formFilled is re-evaluated as
        // well.
        email.value = ""
    }
}
