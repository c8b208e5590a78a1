/*
 * Composable top bar content that draws a TransparentAppBar for the current question. The back and
 * close handlers are passed only when the question's flags allow them, so a hidden button gets a
 * null handler instead of the callback.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.welvovia.claire.core.views.TransparentAppBar

/** Top bar of the sign-up question screen; back and close buttons only show when the question allows them. */
internal class SignUpQuestionScreenTopBarContent(
    private val question: SignUpQuestion,
    private val onBackButtonClicked: Function0<Unit>,
    private val onCloseButtonClicked: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when changed masked with 3 equals 2 and the composer is skipping:
        // changed = 2 with a skipping composer draws nothing, changed = 0 always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end trace events are emitted only while a trace runs, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(2094952624, changed, -1, "com.welvovia.claire.feature.onboarding.signup.question.SignUpQuestionScreen.<anonymous>.<anonymous> (SignUpQuestionScreen.kt:148)")
            }
            // With showBackButton false the back slot gets null even though onBackButtonClicked is
            // set.
            TransparentAppBar(null, 0L, if (question.showBackButton) onBackButtonClicked else null, if (question.showCloseButton) onCloseButtonClicked else null, composer, 0, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
