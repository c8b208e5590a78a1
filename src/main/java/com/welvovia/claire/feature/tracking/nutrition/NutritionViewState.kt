/*
 * Immutable screen state that defaults to no measurement flow running and no item being
 * quantified.
 */
package com.welvovia.claire.feature.tracking.nutrition

import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem

data class NutritionViewState(val isInMeasurementFlow: Boolean = false, val quantifiableItem: TranslatedNutritionItem? = null)
