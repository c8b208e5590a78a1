package com.welvovia.claire.core.android.stepcounter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.welvovia.claire.data.steps.StepSettingsRepository

/**
 * The ACTIVITY_RECOGNITION runtime permission (API 29+) that step counting needs; granted by default below API 29.
 */
object ActivityRecognitionPermission {

  sealed class ChangedResult {
    object NoChange : ChangedResult()
    data class Change(val newValue: Boolean) : ChangedResult()
  }

  fun isGranted(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
      ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED

  /**
   * Compares the permission with the stored step tracking setting: a Change carries the permission's
   * current value when the two disagree.
   */
  fun hasChanged(context: Context, stepSettingsRepository: StepSettingsRepository): ChangedResult {
    val granted = isGranted(context)
    return if (granted != stepSettingsRepository.isTrackingEnabled()) ChangedResult.Change(granted) else ChangedResult.NoChange
  }
}
