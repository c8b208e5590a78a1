/*
 * Composable content that places a SnackbarHost bound to the given SnackbarHostState, so snackbars
 * requested through that state appear in this host.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds only the state object, which the host reads on each composition.
 */
internal class SignUpQuestionScreenSnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when changed masked with 3 equals 2 and the composer is skipping; for changed = 0
        // the host is always composed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1065780786, changed, -1, "com.welvovia.claire.feature.onboarding.signup.question.SignUpQuestionScreen.<anonymous>.<anonymous> (SignUpQuestionScreen.kt:154)")
            }
            SnackbarHost(snackbarHostState, null, null, composer, 0, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
