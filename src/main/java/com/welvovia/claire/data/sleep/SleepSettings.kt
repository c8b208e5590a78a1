/*
 * Request body posted to the sleep settings endpoint; the goal may be null.
 */
package com.welvovia.claire.data.sleep

class SleepSettings(var isEnabled: Boolean,
                    var withSkinMeasures: Boolean,
                    var sleepGoalHours: Int?)
