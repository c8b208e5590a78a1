/*
 * ViewModel holding a nullable step goal, a cancel flag that starts true, and two one-shot Int
 * events.
 */
package com.welvovia.claire.core.android

import androidx.lifecycle.ViewModel

class SharedStepGoalViewModel : ViewModel() {

    var currentStepGoal: Int? = null
    var canCancel: Boolean = true
    val stepGoalChanged = SingleLiveEvent<Int>()
    val saveStepGoal = SingleLiveEvent<Int>()
}
