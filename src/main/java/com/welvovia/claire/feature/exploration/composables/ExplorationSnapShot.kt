/*
 * Shows a full-screen snapshot view on black: an app bar with a close action, the current date and
 * time, an optional round preview of the given bitmap, and a pill-shaped outlined button with a
 * share icon and label. The caller supplies the bitmap and the preview diameter, and receives
 * every tap through one callback. Both the app bar close action and the outlined button invoke
 * onCloseClicked, so nothing else in this view reacts to input.
 */
package com.welvovia.claire.feature.exploration.composables

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.getFullLocalDateTime
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultLabel
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.exploration.R
import java.time.OffsetDateTime

/**
 * previewSize is used as both width and height of the preview, so it is the circle's diameter; a
 * null deviceImage leaves only the date text and the button in the column.
 */
@Composable
fun ExplorationSnapShot(
    onCloseClicked: () -> Unit,
    deviceImage: Bitmap?,
    previewSize: Dp
) {
    // The app bar is transparent over the black container, and innerPadding is applied to the
    // column below so its content starts beneath the bar instead of under it.
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.explorationmode_snapshot_title),
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                onCloseClicked = onCloseClicked
            )
        },
        containerColor = Color.Black
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(vertical = MaterialTheme.sizing.xxLarge),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // now() runs during composition, so the shown time is re-read on every recomposition
            // of this column rather than fixed once.
            val date = OffsetDateTime.now()
            DefaultRegularText(text = date.getFullLocalDateTime(), color = Color.White, textSize = TextSize.LARGE.sp)
            // When the bitmap is null nothing is emitted here, and SpaceBetween then puts the date
            // at the top and the button at the bottom with the gap between them.
            deviceImage?.let {
                // Crop scales the bitmap to cover the previewSize square, clip cuts it to a
                // circle, and the 2dp gray border follows the same CircleShape so it traces the
                // clipped edge.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(previewSize) // Circle size
                        .clip(CircleShape)
                        .border(2.dp, Color.Gray, CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            // A corner radius of 20dp is half the 40dp height, which gives the button fully round
            // ends; transparent container colors leave only the white border visible.
            OutlinedButton(
                modifier = Modifier.height(40.dp),
                border = BorderStroke(1.dp, Color.White),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                ),
                onClick = onCloseClicked
            ) {
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = null,
                    tint = Color.White
                )
                DefaultLabel(
                    text = stringResource(R.string.explorationmode_snapshot_share_action_title),
                    color = Color.White
                )
            }
        }
    }
}
