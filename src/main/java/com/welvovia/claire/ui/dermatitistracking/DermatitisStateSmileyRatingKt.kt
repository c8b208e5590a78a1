/*
 * Wraps a DermatitisState as a SmileyRating; JvmName fixes the Java-visible class name.
 */
@file:JvmName("DermatitisStateSmileyRatingKt")

package com.welvovia.claire.ui.dermatitistracking

import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.dermatitis.DermatitisState

fun DermatitisState.toSmileyRating(): SmileyRating {
    return DermatitisStateSmileyRating(this)
}
