/*
 * Builds a full-width top bar for a bottom sheet: an optional cancel button on the left, the title
 * centered in the remaining space, and an optional action button on the right. Each button appears
 * only when its click handler is passed. The preview renders the bar with both handlers inside
 * SkinlyTheme.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_white_two

@Composable
fun BottomSheetTopBar(
    title: String,
    actionButtonTitle: String,
    onCancelClicked: (() -> Unit)? = null,
    onSaveClicked: (() -> Unit)? = null
) {
    // height(IntrinsicSize.Max) sizes the row to the tallest child's maximum intrinsic height, so
    // the buttons and the title share one height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(color_white_two),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel button, shown only when a cancel handler is given
        Visibility(onCancelClicked != null) {
            // The handler is read again with ?. when the button is clicked, so the click lambda
            // makes no non-null assumption of its own.
            TextButton(
                onClick = { onCancelClicked?.invoke() }
            ) { bottomSheetLambda1() }
        }

        // Title
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The enclosing weight(1f) row takes whatever width the buttons leave. The title is
            // therefore centered in that gap, not across the whole bar, and the centre shifts when
            // only one button is shown.
            AppBarText(title)
        }

        // Action button, shown only when a save handler is given
        Visibility(onSaveClicked != null) {
            TextButton(
                onClick = { onSaveClicked?.invoke() }
            ) {
                // actionButtonTitle is used only here, so it has no effect when onSaveClicked is
                // null.
                Text(actionButtonTitle)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_BottomSheetTopBar() {
    SkinlyTheme {
        // Both handlers are empty but non-null lambdas, so both buttons show in the preview.
        BottomSheetTopBar(
            title = "Modal Title",
            actionButtonTitle = "Apply",
            onCancelClicked = { },
            onSaveClicked = { }
        )
    }
}
