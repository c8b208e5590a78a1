/*
 * Describes how a home screen feature button is drawn: either locked until enough measurements
 * exist, or unlocked. The title and description come from resources or UiText.
 */
package com.welvovia.claire.feature.home.models

import com.welvovia.claire.core.auth.UserFeature
import com.welvovia.claire.core.views.UiText

sealed class FeatureButtonState(
    val feature: UserFeature,
    val isCompleted: Boolean,
    val titleResId: Int?,
    val descriptionText: UiText?,
    val descriptionResId: Int?,
    val descriptionArgumentResId: Int?,
) {
    /**
     * A locked button is never completed and never has a description argument.
     */
    class Locked(
        feature: UserFeature,
        titleResId: Int?,
        descriptionText: UiText?,
        descriptionResId: Int? = null,
        val measurementsRequired: Int,
        val measurementsRemaining: Int,
    ) : FeatureButtonState(
        feature = feature,
        isCompleted = false,
        titleResId = titleResId,
        descriptionText = descriptionText,
        descriptionResId = descriptionResId,
        descriptionArgumentResId = null,
    ) {
        /**
         * Gives the fraction of required measurements already done. For example, 5 required and 2
         * remaining gives (5 - 2) / 5 = 0.6, and a required count of 0 gives a non-finite float.
         */
        val progress
            get() = (measurementsRequired.toFloat() - measurementsRemaining) / measurementsRequired
    }

    class Unlocked(
        feature: UserFeature,
        isCompleted: Boolean,
        titleResId: Int?,
        descriptionText: UiText? = null,
        descriptionResId: Int? = null,
        descriptionArgumentResId: Int? = null,
    ) : FeatureButtonState(
        feature = feature,
        isCompleted = isCompleted,
        titleResId = titleResId,
        descriptionText = descriptionText,
        descriptionResId = descriptionResId,
        descriptionArgumentResId = descriptionArgumentResId,
    )
}
