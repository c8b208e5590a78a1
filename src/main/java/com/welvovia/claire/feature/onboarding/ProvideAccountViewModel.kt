/*
 * Signs out any current account, then publishes the chosen sign-up or sign-in action as a
 * navigation trigger.
 */
package com.welvovia.claire.feature.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProvideAccountViewModel @Inject constructor(
    private val authenticator: Authenticator
) : ViewModel() {

    /**
     * Stays null until a sign-up or sign-in request has finished its sign-out check, then holds
     * that action.
     */
    val triggerNavigation = MutableLiveData<ProvideAccountAction?>(null)

    fun onSignUp() = clearAccount(ProvideAccountAction.SIGN_UP)

    fun onSignIn() = clearAccount(ProvideAccountAction.SIGN_IN)

    private fun clearAccount(action: ProvideAccountAction) {
        viewModelScope.launch {
            // The action is posted only after signOut returns, so observers navigate only once the
            // old session has been handled.
            if (authenticator.isSignedIn()) {
                authenticator.signOut()
            }

            triggerNavigation.postValue(action)
        }
    }
}
