/*
 * Shows a drawable resource through Coil using an image loader that registers an animated-image
 * decoder, so GIF resources play their frames instead of showing one still picture.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey.component

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun GifImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoderDecoder.Factory()
                } else {
                    GifDecoder.Factory()
                }
            )
        }
        .build()

    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageRes)
                .apply {
                    // Size.ORIGINAL loads the image at its intrinsic pixel size instead of scaling
                    // it to the layout constraints.
                    size(Size.ORIGINAL)
                }
                .build(),
            imageLoader = imageLoader,
        ),
        contentDescription = null,
        modifier = modifier,
    )
}
