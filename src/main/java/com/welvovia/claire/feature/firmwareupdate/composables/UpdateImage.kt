/*
 * Draws up to two drawable images layered in one 64 dp square, with the second painted over the
 * first; a null id simply skips that layer.
 */
package com.welvovia.claire.feature.firmwareupdate.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun UpdateImage(
    @DrawableRes background: Int?,
    @DrawableRes symbol: Int?,
) {
    // Box stacks its children at the same spot, so both images overlap; the fixed size still holds
    // the 64 dp space when both ids are null.
    Box(
        modifier = Modifier.size(64.dp),
    ) {
        // A null content description marks the image as decorative for accessibility services.
        background?.let { id ->
            Image(
                painter = painterResource(id = id),
                contentDescription = null,
            )
        }
        symbol?.let { id ->
            Image(
                painter = painterResource(id = id),
                contentDescription = null,
            )
        }
    }
}
