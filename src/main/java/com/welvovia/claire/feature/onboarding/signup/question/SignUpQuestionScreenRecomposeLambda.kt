/*
 * Rebuilds the sign-up question screen by calling SignUpQuestionScreen with every argument stored
 * at construction, plus a composer and an Int supplied on each call. The stored changed and
 * defaults values are passed on untouched, so every invocation repeats the captured call exactly.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import com.welvovia.claire.core.android.models.DialogConfirmation

/**
 * Calls [SignUpQuestionScreen] again with the arguments captured from its previous call.
 */
class SignUpQuestionScreenRecomposeLambda(
    val snackbarHostState: SnackbarHostState,
    val onBackButtonClicked: Function0<Unit>,
    val onCloseButtonClicked: Function0<Unit>,
    val question: SignUpQuestion,
    val onAnswerSelected: Function2<Any?, Any?, Unit>,
    val onContinueClicked: Function0<Unit>,
    val showDialog: Boolean,
    val dialogConfirmation: DialogConfirmation,
    val onDialogConfirmed: Function0<Unit>,
    val onDialogDismissed: Function0<Unit>,
    val isLoading: Boolean,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The two untyped parameters must be a Composer and an Int, or the casts below fail before the
     * screen is called.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return SignUpQuestionScreen(
            snackbarHostState, onBackButtonClicked, onCloseButtonClicked, question, onAnswerSelected,
            onContinueClicked, showDialog, dialogConfirmation, onDialogConfirmed, onDialogDismissed, isLoading,
            changed, defaults, o as Composer, o1 as Int
        )
    }
}
