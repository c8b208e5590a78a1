/*
 * Holds two composable lambdas, each created once when this object initializes, so every caller
 * shares the same instance instead of building a new one.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by LargeDropdownMenu.
object `ComposableSingletons$LargeDropdownMenuKt` {
    /**
     * Star projections hide all six parameter types, so a caller must cast this again before
     * invoking it.
     */
    internal val lambda_1: Function6<*, *, *, *, *, *, *> =
        composableLambdaInstance(-2038890189, false, LargeDropdownMenuLambda1) as Function6<*, *, *, *, *, *, *>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-372220328, false, LargeDropdownMenuLambda2) as Function2<Composer, Int, Unit>
}
