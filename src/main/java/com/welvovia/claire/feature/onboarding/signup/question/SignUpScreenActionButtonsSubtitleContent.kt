/*
 * Lazy list item content that shows a subtitle resolved from a string resource id with
 * DefaultRegularText. The id is typed nullable but force-unwrapped, so this item may only be added
 * when the id is non-null; a null id throws NullPointerException during composition.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

/** List item showing the subtitle above the action buttons. */
internal class SignUpScreenActionButtonsSubtitleContent(
    private val subtitleResId: Int?,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The mask here is 0x11 and the skip value 16: changed = 16 with a skipping composer
        // skips, while changed = 0 or 17 composes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1938502859, changed, -1, "com.welvovia.claire.feature.onboarding.signup.question.SignUpScreen_ActionButtons.<anonymous>.<anonymous>.<anonymous> (SignUpQuestionScreen.kt:274)")
            }
            // stringResource is read on every composition, so the text follows the current
            // configuration.
            DefaultRegularText(null, stringResource(subtitleResId!!, composer, 0), 0, 0L, 0L, false, 0, composer, 0, 125)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
