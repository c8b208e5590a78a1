/*
 * User settings for ovulation tracking, with required flags and cycle length. Contraception,
 * hormone and menopause fields are optional; cycleInfluence and hormoneStatus default to UNKNOWN,
 * and the rest default to null.
 */
package com.welvovia.claire.data.ovulation.models

import java.time.OffsetDateTime

data class OvulationSettings(
    var enabled: Boolean,
    var cycleLength:Int,
    var withHormonalContraception: Boolean,
    var withSkinMeasures: Boolean,
    var nextCycleStartDate: OffsetDateTime? = null,
    var contraceptionUsage: List<Contraception>? = null,
    var cycleInfluence: CycleInfluence? = CycleInfluence.UNKNOWN,
    var hormoneReplacementTherapy: List<HormoneReplacementTherapy>? = null,
    var hormoneStatus: HormoneStatus? = HormoneStatus.UNKNOWN,
    var isMenopause: Boolean? = null
) {
}
