package com.welvovia.claire.data.ovulation

import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import java.time.LocalDate
import java.time.OffsetDateTime

/* Stores the settings and state of the cycle tracking feature */
interface OvulationPreferences {

  var hasEnabledCycleTracking: Boolean

  /**
   * This and userExperiencesMenopause have no setter, so callers can only read them.
   */
  val hasCompletedSettings: Boolean
  var isMenopause: Boolean
  val userExperiencesMenopause: Boolean

  var useHormonalContraception: Boolean

  var contraceptionUsage: List<Contraception>?

  var hormoneReplacementTherapy: List<HormoneReplacementTherapy>?

  var hormoneStatus: HormoneStatus?

  var cycleInfluence: CycleInfluence?

  /**
   * The start date of the user's next cycle
   */
  var nextCycleStartDate: OffsetDateTime?

  /**
   * Defines whether or not cycle tracking is part of measurement
   */
  var isCycleTrackingPartOfMeasurement: Boolean

  /**
   * The date the user last entered cycle data in the app
   */
  var dateLastEnteredCycleData: OffsetDateTime?

  /**
   * The user's average cycle length, or null if unknown
   */
  var averageCycleLength: Int?

  var unsyncedFlowIntensities: List<FlowIntensityDay>

  /**
   * The date on which the user was asked to update the settings
   */
  var askedSettingsUpdateToday: LocalDate

  fun clear()
}
