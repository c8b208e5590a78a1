/*
 * Builds reusable text styles and Compose text elements in four font weights. All of them use the
 * same font family and default to a greyish-brown color at REGULAR size. Each style function
 * returns a plain TextStyle, so it can be used outside composition too. Each Default*Text
 * composable passes its color and size into the matching style function and hands the result to
 * Material Text. Alignment, decoration, wrapping and line limits go straight to Text instead.
 * AppBarText and DefaultLabel build on the semi-bold composable, adding fixed casing or a fixed
 * size.
 */
package com.welvovia.claire.core.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

import com.welvovia.claire.core.views.theme.avenirNextFontFamily
import com.welvovia.claire.core.views.theme.color_greyish_brown

// Default labels for strings with different styles

fun styleBoldText(
    color: Color = color_greyish_brown,
    size: TextUnit = TextSize.REGULAR.sp
) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = FontWeight.Bold,
    fontFamily = avenirNextFontFamily
)

/**
 * Same as the bold style but with SemiBold weight; DefaultSemiBoldText and, through it, AppBarText
 * and DefaultLabel get their look from here.
 */
fun styleSemiBoldText(
    color: Color = color_greyish_brown,
    size: TextUnit = TextSize.REGULAR.sp
) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = FontWeight.SemiBold,
    fontFamily = avenirNextFontFamily
)

/**
 * Medium-weight variant; only DefaultMediumText uses it.
 */
fun styleMediumText(
    color: Color = color_greyish_brown,
    size: TextUnit = TextSize.REGULAR.sp
) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = FontWeight.Medium,
    fontFamily = avenirNextFontFamily
)

/**
 * Normal weight, shared by both DefaultRegularText overloads so plain and annotated text look
 * alike.
 */
fun styleRegularText(
    color: Color = color_greyish_brown,
    size: TextUnit = TextSize.REGULAR.sp
) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = FontWeight.Normal,
    fontFamily = avenirNextFontFamily
)

/**
 * Only this composable takes a decoration; passing null adds none, since the style sets no
 * decoration either.
 */
@Composable
fun DefaultBoldText (
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = color_greyish_brown,
    textSize: TextUnit = TextSize.REGULAR.sp,
    decoration: TextDecoration? = null
) = Text(
    text = text,
    modifier = modifier,
    textAlign = textAlign,
    textDecoration = decoration,
    style = styleBoldText(color, textSize)
)


/**
 * With the defaults, text wraps at soft breaks and may use any number of lines; passing maxLines =
 * 1 limits it to one line.
 */
@Composable
fun DefaultSemiBoldText (
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = color_greyish_brown,
    textSize: TextUnit = TextSize.REGULAR.sp,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) = Text(
    text = text,
    modifier = modifier,
    textAlign = textAlign,
    softWrap = softWrap,
    maxLines = maxLines,
    style = styleSemiBoldText(color, textSize)
)

/**
 * Takes no wrap or line-limit options, so Text's own defaults apply.
 */
@Composable
fun DefaultMediumText (
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = color_greyish_brown,
    textSize: TextUnit = TextSize.REGULAR.sp
) = Text(
    text = text,
    modifier = modifier,
    textAlign = textAlign,
    style = styleMediumText(color, textSize)
)

@Composable
fun DefaultRegularText (
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = color_greyish_brown,
    textSize: TextUnit = TextSize.REGULAR.sp,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) = Text(
    text = text,
    modifier = modifier,
    textAlign = textAlign,
    softWrap = softWrap,
    maxLines = maxLines,
    style = styleRegularText(color, textSize)
)

/**
 * Annotated overload: spans inside the string take precedence over the base style for the
 * attributes they set; there are no wrap or line-limit options here.
 */
@Composable
fun DefaultRegularText (
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = color_greyish_brown,
    textSize: TextUnit = TextSize.REGULAR.sp
) = Text(
    text = text,
    modifier = modifier,
    textAlign = textAlign,    
    style = styleRegularText(color, textSize)
)

/**
 * Uppercases the text first, so "Home" displays as "HOME"; it has no modifier parameter, so
 * callers cannot add layout modifiers.
 */
@Composable
fun AppBarText (
    text: String,
    color: Color = color_greyish_brown,
    size: TextUnit = TextSize.LARGE.sp
) = DefaultSemiBoldText(
    text = text.uppercase(), color = color, textSize = size
)

/**
 * A short label: semi-bold at MEDIUM size.
 */
@Composable
fun DefaultLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = color_greyish_brown
) = DefaultSemiBoldText(modifier = modifier, text = text, color = color, textSize = TextSize.MEDIUM.sp)
