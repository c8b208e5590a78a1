/*
 * Holds one shared composable lambda that renders MarkdownTextWithLink with the account management
 * text and link strings; its click handler only prints "Clicked!!" to standard output, without a
 * newline.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MarkdownTextWithLinkKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1771086901, false) @Composable {
        MarkdownTextWithLink(
            textResId = R.string.settings_account_management_text,
            linkResId = R.string.settings_account_management_link,
            { System.out.print("Clicked!!") },
        )
    } as Function2<Composer, Int, Unit>
}
