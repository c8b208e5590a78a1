/*
 * Pairs a calendar date with a bleeding type, which may be null.
 */
package com.welvovia.claire.feature.tracking.ovulation

import com.welvovia.claire.data.ovulation.models.BleedingType
import java.time.LocalDate

data class PeriodHistory(val date: LocalDate, val bleedingType: BleedingType?)
