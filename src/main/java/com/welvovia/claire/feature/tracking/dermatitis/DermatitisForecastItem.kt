/*
 * Wraps the forecast view as a lazy-list item, passing it the view state's forecast value and
 * forwarding each selected Int unchanged to the callback.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DermatitisForecastItem(
    private val viewState: DermatitisTrackingViewState,
    private val onDermatitisForecastSelected: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        DermatitisForecastView(
            forecast = viewState.dermatitisForecast,
            onDermatitisForecastSelected = onDermatitisForecastSelected
        )
    }
}
