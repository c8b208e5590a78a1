/*
 * Multipreview annotation: putting @DefaultPreviews on a composable renders it once for each
 * @Preview listed here, covering phone, portrait, landscape, foldable, tablet, a custom spec size
 * and TV.
 */
package com.welvovia.claire.core.views

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = " Phone", device = Devices.PIXEL_4 )
@Preview(name = "Landscape", device = Devices.PIXEL_3, widthDp = 891, heightDp = 411)
@Preview(name = "Portrait", device = Devices.PIXEL_3, heightDp = 891, widthDp = 411)
@Preview(name = "Foldable", device = Devices.FOLDABLE)
@Preview(name = "Tablet", showSystemUi = true, device = Devices.PIXEL_C)
@Preview(
    name = "Folded-Portrait-144dpi",
    device = Devices.FOLDABLE
)
/**
 * Sets its size through a device spec string instead of a Devices constant.
 */
@Preview(
    name = "Unfolded-Landscape",
    device = "spec:width=673dp,height=841dp",
)
@Preview(name = "TV", device = Devices.TV_1080p)

annotation class DefaultPreviews(
    val device: String = "",
    val heightDp: Int = -1,
    val widthDp: Int = -1
)
