/*
 * Runs a long-lived background job that listens to the device's cumulative step-counter sensor and
 * passes its readings to the steps history repository. doWork checks for the sensor and the
 * tracking setting, runs in the foreground on Android 12 and later, and then collects a
 * callbackFlow of sensor events. Each reading is stored at most once per fifteen minutes, and the
 * last reading of a day is stored when the first event of a later day arrives. The companion
 * object enqueues, inspects and cancels the job through a single unique work name that also serves
 * as its tag. The foreground notification carries a cancel action bound to this worker's id.
 */
package com.welvovia.claire.core.android.stepcounter

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.steps.StepCountResult
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.steps.StepsHistoryRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow

class StepCounterWork @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val stepSettingsRepository: StepSettingsRepository,
  private val stepsHistoryRepository: StepsHistoryRepository,
) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result = coroutineScope {
    val sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    // Devices without a step-counter sensor end with failure, so WorkManager does not retry the
    // work.
    if (stepCounterSensor == null) {
      Log.debug("Sensor is null!!!!", tag = TAG_LOG)
      return@coroutineScope Result.failure()
    }

    // The setting is read only once here, and nothing in the collection loop checks it again.
    if (!stepSettingsRepository.isTrackingEnabled()) {
      Log.debug("Should not start work. Tracking is disabled.", tag = TAG_LOG)
      return@coroutineScope Result.failure()
    }

    // Any exception from going foreground, for example when starting a foreground service is not
    // allowed, ends the work with failure rather than letting collection run.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      runCatching {
        val foregroundInfo = getForegroundInfo()
        setForeground(foregroundInfo)
      }.onFailure {
        return@coroutineScope Result.failure()
      }
    }

    // A start of 0 means the first event is always stored. pendingValue holds the latest reading
    // and its date so it can be flushed on a day change.
    var lastReportedTimestamp = 0L
    var pendingValue: Pair<Int, LocalDate>? = null
    sensorFlow(sensorManager, stepCounterSensor)
      .collect { sensorEvent ->
        sensorEvent.values.firstOrNull()?.let { stepCounterValue ->
          val now = System.currentTimeMillis()
          val localDate = toLocalDate(sensorEvent, now)

          // a new day has started: store the last value of the previous day
          pendingValue?.let { (pendingInt, pendingLocalDate) ->
            if (localDate.isAfter(pendingLocalDate)) {
              storeAndShowStepValue(pendingInt, pendingLocalDate)
            }
          }

          // This throttles storage. If a value was stored at 10:00, an event at 10:05 is skipped
          // and an event at 10:15 is stored.
          if (now >= (lastReportedTimestamp + INTERVAL_MILLIS)) {
            storeAndShowStepValue(stepCounterValue.toInt(), localDate)
            lastReportedTimestamp = now
          }

          // This is updated after both checks, so the day comparison above always sees the
          // previous event. The float reading is truncated to Int.
          pendingValue = stepCounterValue.toInt() to localDate // keep the last in memory as pending
        }
      }
    // This line is reached only if the flow completes. The listener never closes the channel, so
    // collection continues until the worker is cancelled.
    return@coroutineScope Result.success()
  }

  private suspend fun sensorFlow(
    sensorManager: SensorManager,
    stepCounterSensor: Sensor,
  ) = callbackFlow {
    val sensorListener = object : SensorEventListener {
      override fun onSensorChanged(sensorEvent: SensorEvent?) {
        sensorEvent?.let {
          if (it.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            // The result of trySend is ignored, so a reading is dropped if the channel buffer is
            // full.
            trySend(it)
          }
        }
      }

      override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }
    sensorManager.registerListener(sensorListener, stepCounterSensor, 3)

    // Unregistering on close ties the listener's lifetime to the collector.
    awaitClose {
      Log.debug("awaitClose", tag = TAG_LOG)
      sensorManager.unregisterListener(sensorListener)
    }
  }

  @VisibleForTesting
  internal fun storeAndShowStepValue(stepValue: Int, eventDate: LocalDate) {
    // This only forwards to the repository; no notification is updated here.
    stepsHistoryRepository.onNewStepCounterValueReceived(stepValue, eventDate)
  }

  // sensor timestamps are nanoseconds since boot
  @VisibleForTesting
  internal fun toLocalDate(
    sensorEvent: SensorEvent,
    now: Long = System.currentTimeMillis(),
  ): LocalDate {
    // now minus elapsedRealtime gives the boot moment in wall-clock milliseconds, and adding the
    // event offset gives the event's wall time. Example: now=1,000,000,000, elapsedRealtime=50,000
    // and timestamp=49,000,000,000 ns (49,000 ms) give 999,999,000, one second ago. That value is
    // turned into a date in the system zone.
    return Instant.ofEpochMilli(
      now - SystemClock.elapsedRealtime() + (sensorEvent.timestamp / 1000000)
    ).atZone(ZoneId.systemDefault()).toLocalDate()
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    val notification = createNotification()
    // The typed constructor needs Q; older versions use the untyped form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ForegroundInfo(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    } else {
      ForegroundInfo(NOTIFICATION_ID, notification)
    }
  }

  /**
   * getForegroundInfo passes no arguments, so the generic message string is shown. With a result,
   * the text is a compact summary, and null sendSteps or sendDays is shown as 0.
   */
  private fun createNotification(
    value: Int = -1,
    stepCountResult: StepCountResult? = null,
  ): Notification {
    val title = appContext.getString(R.string.stepcount_notification_title)

    val contentText = stepCountResult?.let {
      "S: $value" +
        " US: ${it.unsyncedSteps}." +
        " UD: ${it.unsyncedDays}." +
        " SS: ${it.sendSteps ?: 0}." +
        " SD: ${it.sendDays ?: 0}." +
        " LS: ${it.lastSync}." +
        " LSE: ${it.lastSyncError}."
    }
      ?: appContext.getString(R.string.stepcount_notification_message)

    // Make sure channel is set up
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannel()
    }

    // cancel intent
    val intent = WorkManager.getInstance(appContext).createCancelPendingIntent(id)

    return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
      .setContentTitle(title)
      .setTicker(title)
      .setContentText(contentText)
      .setSmallIcon(R.drawable.notification_icon)
      .setOngoing(true)
      // Add the cancel action to the notification which can
      // be used to cancel the worker
      .addAction(
        android.R.drawable.ic_delete,
        appContext.getString(R.string.stepcount_notification_delete),
        intent
      )
      .build()
  }

  /**
   * Calling this on every notification is harmless, because re-creating an existing channel id
   * only updates its name and description.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun createChannel() {
    val name = appContext.getString(R.string.steps_notification_channel_name)
    val description = appContext.getString(R.string.steps_notification_channel_description)
    val importance = NotificationManager.IMPORTANCE_LOW
    val channel = NotificationChannel(NOTIFICATION_CHANNEL, name, importance).apply {
      setDescription(description)
      if (canShowBadge()) {
        setShowBadge(false)
      }
    }
    val notificationManager =
      appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
  }


  companion object {
    /**
     * This value serves as both the unique work name and the tag. TAG_STEP_COUNTER_OLD is used
     * only to cancel jobs enqueued under it.
     */
    private const val TAG_STEP_COUNTER = "STEP_COUNT_WORK"
    private const val TAG_STEP_COUNTER_OLD = "TAG_STEP_COUNTER"
    private const val TAG_LOG = "STEPS"

    private const val NOTIFICATION_ID = 1234
    private const val NOTIFICATION_CHANNEL = "STEP_COUNTER_NOTIFICATION_CHANNEL"

    // 15 minutes
    private const val INTERVAL_MILLIS = 15 * 60 * 1000L

    /**
     * REPLACE cancels any existing instance under the unique name before the new one runs. When
     * expedited quota is exhausted, the request runs as normal work.
     */
    fun queue(context: Context) {
      Log.debug("queue", tag = TAG_LOG)

      val localWork = OneTimeWorkRequestBuilder<StepCounterWork>()
        .addTag(TAG_STEP_COUNTER)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .build()

      WorkManager.getInstance(context).cancelAllWorkByTag(TAG_STEP_COUNTER_OLD)
      WorkManager.getInstance(context)
        .enqueueUniqueWork(TAG_STEP_COUNTER, ExistingWorkPolicy.REPLACE, localWork)

      Log.debug("work has been queued...", tag = TAG_LOG)
    }

    /**
     * Cancels the work if a job with the work tag lacks the class name tag.
     */
    fun cancelOldStepCounterJobs(context: Context) {
      // Inside the companion, declaringClass resolves to StepCounterWork. WorkManager adds that
      // class name as a tag to every request built for this worker, so jobs lacking it were built
      // for another class. get() blocks the calling thread.
      val classNameTag = this.javaClass.declaringClass.name
      val workInfos = WorkManager.getInstance(context).getWorkInfosByTag(TAG_STEP_COUNTER).get()
      if (workInfos.any {
          return@any it.tags.any { tag -> tag == TAG_STEP_COUNTER } && it.tags.none { tag -> tag == classNameTag }
        }) {
        Log.debug("Cancelling OLD job with tag $TAG_STEP_COUNTER", tag = TAG_LOG)
        // A single match cancels the whole unique work, current jobs included.
        cancel(context)
      }
    }

    fun isRunningWork(context: Context): Boolean {
      val workInfos = WorkManager.getInstance(context)
        .getWorkInfosByTag(TAG_STEP_COUNTER).get()

      return workInfos.any {
        // ENQUEUED also counts, so a job that is waiting to start reports true. get() blocks here
        // as well.
        it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
      }
    }

    fun cancel(context: Context) {
      Log.debug("work has been canceled", tag = TAG_LOG)

      // This cancels by unique name, so jobs tagged only with the old tag are not affected.
      WorkManager.getInstance(context).cancelUniqueWork(TAG_STEP_COUNTER)
    }
  }
}
