/*
 * Holds the dialog content; null means no dialog is shown.
 */
package com.welvovia.claire.feature.measurement.failure

import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation

data class MeasurementFailureViewState(
    val errorInformation: ConnectionErrorInformation? = null,
)
