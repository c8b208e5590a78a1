/*
 * Wraps a DermatitisItch as a SmileyRating; JvmName fixes the Java-visible class name.
 */
@file:JvmName("DermatitisItchSmileyRatingKt")

package com.welvovia.claire.ui.dermatitistracking

import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.dermatitis.DermatitisItch

fun DermatitisItch.toSmileyRating(): SmileyRating {
    return DermatitisItchSmileyRating(this)
}
