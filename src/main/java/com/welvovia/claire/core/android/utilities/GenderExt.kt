/*
 * Maps each Gender to the string resource for its display label.
 */
package com.welvovia.claire.core.android.utilities

import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.Gender

val Gender.stringResId: Int
    get() = when (this) {
        Gender.FEMALE -> R.string.gender_female
        Gender.MALE -> R.string.gender_male
        Gender.DIVERSE -> R.string.gender_diverse
        // UNRECOGNIZED reuses the female label, so it displays the same as FEMALE.
        Gender.UNRECOGNIZED -> R.string.gender_female
    }
