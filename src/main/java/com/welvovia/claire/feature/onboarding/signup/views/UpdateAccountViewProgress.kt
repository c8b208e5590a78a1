/*
 * Draws a full-screen overlay: a translucent grey backdrop with a white, rounded, bordered card
 * centred on it, plus a preview that wraps the overlay in SkinlyTheme.
 */
package com.welvovia.claire.feature.onboarding.signup.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_consent_block_border

@Composable
fun UpdateAccountProgressView() {
    // fillMaxSize with 0.6-alpha grey covers the whole area while letting the screen behind show
    // through; contentAlignment centres the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Gray.copy(alpha = 0.6f)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 50 dp horizontal padding keeps the card inset from both side edges, and its 1 dp
        // border uses the shared consent-block border colour.
        Card(
            modifier = Modifier
                .padding(horizontal = 50.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            border = BorderStroke(1.dp, color_consent_block_border)
        ) {
        }
    }
}

/**
 * This preview is for the design view only and is not called from app code.
 */
@Preview
@Composable
fun Preview_UpdateAccountProgressView() {
    SkinlyTheme {
        UpdateAccountProgressView()
    }
}
