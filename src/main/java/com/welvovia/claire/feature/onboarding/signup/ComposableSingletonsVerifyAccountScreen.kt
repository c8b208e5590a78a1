/*
 * Holds composable lambdas that are each created once with a fixed key and tracking turned off, so
 * every composition reuses the same instance. Two take a Composer and changed flags. Two also take
 * a RowScope and delegate to singleton INSTANCE bodies. The last builds a sample state and renders
 * the whole verify account screen with empty callbacks.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.welvovia.claire.feature.onboarding.signup.models.VerifyAccountViewState

/**
 * Silences the warnings from casting each composableLambdaInstance result to a generic Function
 * type, which cannot be checked at runtime because of type erasure.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$VerifyAccountScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        544070536,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0b) xor 0x02 != 0 || !`$composer`.skipping) {
                // Renders the header unless the changed bits report nothing changed while the
                // composer is skipping.
                VerifyAccountHeader(null, `$composer`, 0x00, 0x01)
            } else {
                // Skipping keeps the group's previous output instead of recomposing it.
                `$composer`.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Row content whose body is the shared INSTANCE object, so no new lambda is allocated per
     * call.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1860018860,
        false,
        `ComposableSingletons$VerifyAccountScreenKt$2`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1084222481,
        false,
        `ComposableSingletons$VerifyAccountScreenKt$3`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>

    // Preview content of the verify account screen
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1816031591,
        false,
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0b) xor 0x02 != 0 || !`$composer`.skipping) {
                // Trace start and end are guarded by the same check, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1816031591,
                        `$changed`,
                        -1,
                        "com.welvovia.claire.feature.onboarding.signup.ComposableSingletons\$VerifyAccountScreenKt.lambda-4.<anonymous> (VerifyAccountScreen.kt:242)"
                    )
                }
                // A fixed sample state lets the preview render without live data.
                val state = VerifyAccountViewState("preview@mail.example", false, true, null)
                // Every callback is an empty lambda, so interactions in the preview do nothing.
                VerifyAccountScreen(state, {}, {}, {}, {}, null, {}, `$composer`, 1797552)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
