/*
 * Mutable ovulation-tracking settings holding required flags and cycle length, plus optional
 * answers typed by the models enums. Because this is a data class, copy() is shallow, so both list
 * properties stay shared between copies.
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import java.time.OffsetDateTime

data class OvulationSettings(
    var enabled: Boolean,
    var cycleLength: Int,
    var withHormonalContraception: Boolean,
    var withSkinMeasures: Boolean,
    var nextCycleStartDate: OffsetDateTime? = null,
    var contraceptionUsage: List<Contraception>? = null,
    var cycleInfluence: CycleInfluence? = CycleInfluence.UNKNOWN,
    var hormoneReplacementTherapy: List<HormoneReplacementTherapy>? = null,
    var hormoneStatus: HormoneStatus? = HormoneStatus.UNKNOWN,
    var isMenopause: Boolean? = null
)
