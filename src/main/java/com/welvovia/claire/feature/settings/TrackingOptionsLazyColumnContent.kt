/*
 * Fills a lazy list with one row per tracking option and delegates each row's composition to
 * TrackingOptionItemContent. It holds the options and handlers and passes them unchanged to every
 * row.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomSheetScaffoldState
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.settings.models.TrackingOption

class TrackingOptionsLazyColumnContent(
    private val trackingOptions: List<TrackingOption>,
    private val onStepsTrackingGranted: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val onTrackingCheckChanged: (TrackingType) -> Unit,
    private val onPartOfMeasurementCheckChanged: (TrackingType) -> Unit,
    private val onAdditionalSettingsClicked: (TrackingType) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Because count equals the list size, every index given to itemContent fits
        // trackingOptions. A new TrackingOptionItemContent is built each time a row composes, with
        // this as the LazyItemScope. The content type comes from NullItemKey, so every row reports
        // null, and a null key leaves Compose keying rows by position.
        lazyListScope.items(
            count = trackingOptions.size,
            itemContent = { index ->
                TrackingOptionItemContent(
                    items = trackingOptions,
                    onStepsTrackingGranted = onStepsTrackingGranted,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    onTrackingCheckChanged = onTrackingCheckChanged,
                    onPartOfMeasurementCheckChanged = onPartOfMeasurementCheckChanged,
                    onAdditionalSettingsClicked = onAdditionalSettingsClicked
                ).invoke(this, index)
            },
            contentType = ItemContentTypeLookup(
                contentType = NullItemKey,
                items = trackingOptions
            ),
            key = null
        )
    }
}
