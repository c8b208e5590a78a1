/*
 * Request body that reports whether the selfie step was skipped for a device procedure.
 */
package com.welvovia.claire.data.measurements

data class SkipSelfieRequest(
    val deviceProcedureId: String,
    val isSelfieSkipped: Boolean
)
