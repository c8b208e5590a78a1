/*
 * Renders one PrimaryButton per lazy list index from a list of label-resource and click-handler
 * pairs. It builds a change mask from the scope and index, skips when nothing changed, and
 * otherwise resolves the label and passes a remembered click lambda.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.PrimaryButton
import kotlin.jvm.internal.Lambda

/** Renders one action button; each item pairs a label resource with its click handler. */
class SignUpScreenActionButtonsItem(
    private val items: List<Pair<Int, Function0<Unit>>>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty: Int
        // Scope and index bits come from the composer only when the caller left them unset;
        // changed = 0 with both inputs unchanged gives dirty = 2 or 16 = 18, below the skip value.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked bits equal 146: changed = 128 with both inputs unchanged
        // gives dirty = 146, so a skipping composer jumps to the group end.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            val actionButton = items[index]
            composer.startReplaceGroup(-455237575)
            val text = stringResource(actionButton.first, composer, 0)
            composer.startReplaceGroup(1232244267)
            val pairChanged = composer.changed(actionButton)
            var onClick = composer.rememberedValue()
            // The click lambda is cached in the composition and rebuilt only on first composition
            // or when the pair changes, so PrimaryButton keeps a stable callback.
            if (pairChanged || onClick === Composer.Empty) {
                onClick = object : Function0<Unit> {
                    override fun invoke() {
                        actionButton.second.invoke()
                    }
                }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            PrimaryButton(null, text, false, null, onClick as Function0<Unit>, composer, 0, 13)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
