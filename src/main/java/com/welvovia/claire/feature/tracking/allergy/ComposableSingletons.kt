/*
 * Holds reusable composable lambdas for the allergy tracking screen: a transparent app bar with
 * the allergy title, a row-scoped edit label, and a sample screen with fixed state.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.data.allergy.AllergyItch
import com.welvovia.claire.data.allergy.AllergySeverity
import java.time.LocalDate

/**
 * Each property is created once with the object, so callers share one lambda instance.
 */
object `ComposableSingletons$AllergyTrackingScreenKt` {
    /**
     * stringResource runs inside composition, so the title follows the current locale.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AppBar(
            title = stringResource(R.string.allergy_title),
            backgroundColor = Color.Transparent
        )
    }

    /**
     * The RowScope receiver means this fits only Row-scoped content slots.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        DefaultRegularText(text = stringResource(R.string.settings_allergy_tracking_edit))
    }

    // Sample screen content with no-op callbacks
    internal val lambda_3: @Composable () -> Unit = {
        AllergyTrackingScreen(
            selectedDate = LocalDate.now(), allergyTrackingViewState = AllergyTrackingViewState(
                allergySeverity = AllergySeverity.GOOD,
                allergyItch = AllergyItch.SEVERE,
                showAllergyItch = true,
                isSaving = false,
            ), {}, {}, {}, {}, {}, {}, {}, null, {}, {}, {})
    }
}
