package com.welvovia.claire.feature.skinstatus.models

import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import java.time.OffsetDateTime

// Data class for period selection state
data class PeriodSelectorUI(
    val metadata: SkinReportPeriodMetadata = SkinReportPeriodMetadata.default(),
    val accountRegistrationDate: OffsetDateTime = OffsetDateTime.now(),
    val periodStart: OffsetDateTime? = null,
    val periodEnd: OffsetDateTime? = null
)
