/*
 * Holds one shared composable lambda showing MaterialTextField, using the invitation code hint
 * string for both its hint and headline.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MaterialTextFieldKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1512512751, false) @Composable {
        // The value is a fixed empty string and onValueChange discards its input, so this lambda
        // never changes the text it passes in.
        MaterialTextField(
            value = "",
            onValueChange = {},
            hint = R.string.invitation_code_hint,
            headline = R.string.invitation_code_hint,
        )
    } as Function2<Composer, Int, Unit>
}
