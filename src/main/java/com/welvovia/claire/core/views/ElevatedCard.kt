/*
 * Wraps the Material 3 elevated card with 8 dp rounded corners and a caller-chosen container
 * colour, white by default. It passes the modifier, click handler and column content through
 * unchanged.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A clickable card with rounded corners, lifted off the background by a shadow.
 */
@Composable
fun ElevatedCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color = Color.White,
    content: @Composable ColumnScope.() -> Unit
) {
    // The call is fully qualified so that it reaches the Material 3 card and not this wrapper of
    // the same name.
    androidx.compose.material3.ElevatedCard(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = containerColor),
        content = content
    )
}
