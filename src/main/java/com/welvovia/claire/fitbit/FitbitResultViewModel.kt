/*
 * Drives the Fitbit connection result screen. On creation it reads an authorization code from
 * saved state. If the code is there, it exchanges it for a token, registers the account and
 * refreshes common info, in that order. The outcome appears in viewState as isSuccessful, which
 * stays null while this work runs. onRetry emits a retry event carrying the injected auth model.
 */
package com.welvovia.claire.fitbit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.domain.RefreshCommonInfoUseCase
import com.welvovia.claire.data.fitbit.FitbitAuthModel
import com.welvovia.claire.data.fitbit.FitbitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitbitResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fitbitAuthModel: FitbitAuthModel,
    private val fitbitRepository: FitbitRepository,
    private val refreshCommonInfoUseCase: RefreshCommonInfoUseCase
) : EventViewModel<FitbitResultEvent>() {

    private val _viewState = MutableStateFlow(FitbitResultViewState())
    val viewState = _viewState.asStateFlow()

    init {
        // With no code, failure is set at once, so the screen is never left waiting on work that
        // was never started.
        savedStateHandle.get<String>("authorizationCode")?.let {
            authorizationSuccess(it)
        } ?: _viewState.update { it.copy(isSuccessful = false) }
    }

    fun onRetry() = sendEventSync(FitbitResultEvent.RetryFitbitSetup(fitbitAuthModel))

    private fun authorizationSuccess(authCode: String) {
        viewModelScope.launch {
            // An exception from any of the three steps skips the remaining steps and sets
            // isSuccessful to false.
            runCatching {
                val response = fitbitRepository.getOAuthToken(authCode)
                fitbitRepository.registerAccount(response)
                refreshCommonInfoUseCase()
            }.onSuccess {
                _viewState.update { it.copy(isSuccessful = true) }
            }.onFailure {
                _viewState.update { it.copy(isSuccessful = false) }
            }
        }
    }
}
