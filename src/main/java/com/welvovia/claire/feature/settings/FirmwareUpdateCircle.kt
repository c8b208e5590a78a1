package com.welvovia.claire.feature.settings

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.welvovia.claire.core.views.theme.color_firmware_update

/**
 * Circle drawn in the firmware update card.
 */
object FirmwareUpdateCircle : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // With no radius or center given, the circle fills the shorter side of the draw area,
        // centred.
        canvas.drawCircle(color = color_firmware_update)
    }
}
