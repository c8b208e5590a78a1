package com.welvovia.claire.core.android.stepcounter

import android.content.Context

/**
 * Starts and stops the step counter worker as the step tracking setting says.
 */
object StepCounterTracking {

  fun startWorker(context: Context) {
    StepCounterWork.cancelOldStepCounterJobs(context)
    // A running or queued worker is left alone: queueing again would replace it and restart counting.
    if (!StepCounterWork.isRunningWork(context)) {
      StepCounterWork.queue(context)
    }
  }

  fun stopWorker(context: Context) {
    StepCounterWork.cancel(context)
  }
}
