/*
 * Draws a small, flat, white pill-shaped button that shows only an add icon and reports its
 * section when pressed.
 */
package com.welvovia.claire.feature.tracking.productusage.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.tracking.productusage.R

/**
 * The sectionId is captured and handed back through onClick, so one handler can serve many
 * sections.
 */
@Composable
fun SectionAddButton(modifier: Modifier = Modifier, sectionId: Int, onClick: (sectionId: Int) -> Unit) {
    // With no elevation the button has no shadow, and its 16 dp corners on a 32 dp height make the
    // ends fully round.
    Button(
        onClick = { onClick(sectionId) },
        modifier = modifier
            .height(32.dp),
        elevation = null,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            disabledBackgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(horizontal = 10.dp)
    ) {
        // The icon
        Image(painterResource(R.drawable.product_add_icon),
            contentDescription = null
        )
    }
}
