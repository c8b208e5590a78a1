/*
 * Draws the screen's intro illustration from a drawable resource.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun IntroImage() {
    Image(
        modifier = Modifier.height(184.dp),
        painter = painterResource(R.drawable.delete_account_intro),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}
