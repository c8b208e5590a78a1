/*
 * A second singleton zero-argument action whose invoke likewise does nothing at all.
 */
package com.welvovia.claire.feature.tracking.sleep

import kotlin.jvm.functions.Function0
import kotlin.Unit

internal object NoOpSecondaryAction : Function0<Unit> {
    override fun invoke() {
        /**no-op*/
    }
}
