/*
 * Wraps an AllergyItch in an AllergyItchSmileyRating.
 */
package com.welvovia.claire.ui.allergytracking

import com.welvovia.claire.data.allergy.AllergyItch

fun AllergyItch.toSmileyRating(): AllergyItchSmileyRating = AllergyItchSmileyRating(this)
