/*
 * Wraps a list of flow intensity day entries as one value.
 */
package com.welvovia.claire.data.ovulation

class OvulationDays(
  val ovulationDayList: List<FlowIntensityDay>,
)
