/*
 * Keeps two composable lambdas, each built once with a fixed key and reused across compositions.
 * One is a row-scoped slot that shows a help label; the other shows the entry screen with no-op
 * callbacks and fixed arguments. Both skip work when the change bits and the composer allow it,
 * and they trace only while tracing is on.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.color_darkish_blue

/**
 * Cached composable lambdas used by RegisterDeviceEntryScreen.kt.
 */
internal object `ComposableSingletons$RegisterDeviceEntryScreenKt` {
    /**
     * RowScope comes first, so the change bits sit higher here. The mask 0b1010001 is compared
     * with 0b0010000: for example, i = 16 may skip, but i = 17 keeps bit 0 set and renders.
     */
    val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(978430278, false, { it: RowScope, it2: Composer, i: Int ->
        if ((i and 0b1010001) != 0b0010000 || !it2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    978430278, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceEntryScreenKt.lambda-1.<anonymous> (RegisterDeviceEntryScreen.kt:138)"
                )
            }
            // The label is looked up through stringResource during composition, so it is read from
            // the app's current resources each time this runs.
            DefaultRegularText(
                text = stringResource(id = R.string.need_help),
                color = color_darkish_blue
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the label composed earlier is kept and the resource is not read
            // again.
            it2.skipToGroupEnd()
        }
    }) as Function3<RowScope, Composer, Int, Unit>

    val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(113103589, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    113103589, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceEntryScreenKt.lambda-2.<anonymous> (RegisterDeviceEntryScreen.kt:151)"
                )
            }
            // Passes an empty number string, true for the flag and R.string.menu_faq_url_de as the
            // resource id, with every callback a no-op.
            RegisterDeviceEntryScreen(
                {},
                {},
                RegisterDeviceNumberLocation.BottomGrayBase,
                "",
                {},
                true,
                R.string.menu_faq_url_de,
                {},
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>
}
