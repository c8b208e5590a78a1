/*
 * Each of the three when expressions lists every LightMode with no else branch, so a new LightMode
 * constant breaks compilation until it gets a label and both images. WHITE, POLARIZED and UV match
 * the drawables numbered 1, 2 and 3 in both the on and off sets.
 */
package com.welvovia.claire.feature.exploration

import com.welvovia.claire.data.device.models.LightMode

/**
 * The label and the button images of each light mode (as ExplorationModeFragment shows them).
 */
fun LightMode.getTextResId(): Int = when (this) {
    LightMode.WHITE -> R.string.lightingmode_white
    LightMode.POLARIZED -> R.string.lightingmode_polarized
    LightMode.UV -> R.string.lightingmode_uv
}

fun getOnImageResId(lightMode: LightMode): Int = when (lightMode) {
    LightMode.WHITE -> R.drawable.ic_light_mode_1_on
    LightMode.POLARIZED -> R.drawable.ic_light_mode_2_on
    LightMode.UV -> R.drawable.ic_light_mode_3_on
}

fun getOffImageResId(lightMode: LightMode): Int = when (lightMode) {
    LightMode.WHITE -> R.drawable.ic_light_mode_1_off
    LightMode.POLARIZED -> R.drawable.ic_light_mode_2_off
    LightMode.UV -> R.drawable.ic_light_mode_3_off
}
