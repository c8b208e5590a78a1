/*
 * Draws a dismissible promo card: a stretched background image with a text column on top (an
 * optional notification icon, an uppercase title, a description and a call to action), plus a
 * close button at the top right. After layout, the card's measured width goes into remembered
 * state, and the next composition uses it to make the description half that width. Tapping the
 * card passes its id to onClick, and the close button passes the id to onDismissCard. A preview
 * shows sample data inside the app theme.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.home.R

@Composable
fun InterstitialCard(
    cardInfo: InterstitialCardInfo,
    onDismissCard: (Long) -> Unit,
    onClick: (Long) -> Unit,
) {
    // Remembered so it lasts across recompositions. It starts at 0, so on the first frame the
    // description width is worked out from 0 until onGloballyPositioned stores the real pixel
    // width and the composable recomposes.
    val columnWidth = remember { mutableStateOf(0) }
    // Modifier order matters here. The 230dp height includes the 20dp padding, so the visible card
    // is 190dp tall. Size tracking and clickable come after padding, so the stored width excludes
    // the 40dp of side padding and the margin is not clickable.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(20.dp)
            // Track the card width so the description can span half of it
            .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                columnWidth.value = layoutCoordinates.size.width
            }
            .clickable { onClick(cardInfo.id) },
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        // Box stacks its children in order: the image at the bottom, then the text column, then
        // the close-button row on top.
        Box(contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the image to the card on both axes without keeping its aspect
            // ratio. The null description leaves it out of accessibility output.
            Image(
                painter = rememberAsyncImagePainter(cardInfo.imageUrl),
                contentDescription = null,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxWidth()
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Visibility gets the negated flag, so the bell icon is tied to cards not yet
                // shown.
                Visibility(cardInfo.isShown.not()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_notifications),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                }
                // Kotlin's uppercase() ignores the device locale, so the title converts the same
                // way everywhere.
                DefaultSemiBoldText(
                    text = cardInfo.titleText.uppercase(),
                )
                DefaultRegularText(
                    text = cardInfo.descriptionText,
                    modifier = Modifier.width(pxToDp(columnWidth.value / 2))
                )
                // The weighted spacer takes the leftover height and pushes the call to action to
                // the bottom. The 10dp spacedBy gaps still apply on each side of it.
                Spacer(modifier = Modifier.weight(1f))

                DefaultSemiBoldText(
                    text = cardInfo.callToActionText
                )
            }
            // A full-width row with End arrangement puts the close button in the top-right corner,
            // drawn above the image and text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The zero-width transparent border and transparent background leave only the gray
                // close icon visible. The button handles its own taps and reports dismissal
                // separately from the card's onClick.
                OutlinedButton(
                    onClick = {
                        onDismissCard(cardInfo.id)
                    },
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            tint = Color.Gray,
                            modifier = Modifier.size(20.dp)
                        )
                    },
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = false)
fun Preview_InterstitialCard() {
    val cardInfo = InterstitialCardInfo(
        id = 0,
        isShown = false,
        imageUrl = "https://cdn.example/achievements/2023-05-30/170_card_selfie2.jpg",
        titleText = "Discover your skin",
        descriptionText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        callToActionText = "More"
    )
    // No-op callbacks make taps and dismissals in the preview do nothing.
    SkinlyTheme { InterstitialCard(cardInfo, {}, {}) }
}
