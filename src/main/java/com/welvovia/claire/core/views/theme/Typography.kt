package com.welvovia.claire.core.views.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.welvovia.claire.core.views.R

/**
 * The app's font: regular and medium from the regular cut, semi-bold and bold from the demi-bold
 * cut.
 */
val avenirNextFontFamily = FontFamily(
    Font(R.font.avenir_next_regular, FontWeight.Normal),
    Font(R.font.avenir_next_regular, FontWeight.Medium),
    Font(R.font.avenir_next_demibold, FontWeight.SemiBold),
    Font(R.font.avenir_next_demibold, FontWeight.Bold)
)

val skinlyTypography = Typography(defaultFontFamily = avenirNextFontFamily)
