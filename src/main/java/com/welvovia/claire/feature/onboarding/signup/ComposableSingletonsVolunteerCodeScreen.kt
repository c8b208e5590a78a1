/*
 * Keeps one composable lambda that previews the volunteer code screen, created once with a fixed
 * key so recompositions reuse it. When it runs, it builds a default VolunteerCodeViewState and
 * renders the screen with empty callbacks. It wraps that call in trace events only while tracing
 * is active, and skips the group when nothing changed.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState

/**
 * The casts to Function types below cannot be checked at runtime, so the warnings are silenced.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$VolunteerCodeScreenKt` {
    // Preview content of the volunteer code screen
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        963063367,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0b) xor 0x02 != 0 || !`$composer`.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        963063367,
                        `$changed`,
                        -1,
                        "com.welvovia.claire.feature.onboarding.signup.ComposableSingletons\$VolunteerCodeScreenKt.lambda-1.<anonymous> (VolunteerCodeScreen.kt:127)"
                    )
                }
                // Default constructor values give the preview its starting state.
                val state = VolunteerCodeViewState()
                // Empty lambdas make every callback a no-op in the preview.
                VolunteerCodeScreen(state, {}, {}, {}, {}, {}, null, {}, `$composer`, 14380464)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Leaves the previously composed preview in place when skipping.
                `$composer`.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
