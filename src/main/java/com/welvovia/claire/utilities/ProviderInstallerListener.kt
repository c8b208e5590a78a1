/*
 * Reacts to a failed security provider install by showing the Play services error dialog when the
 * error is user-resolvable, or a long toast otherwise. A successful install does nothing.
 */
package com.welvovia.claire.utilities

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

class ProviderInstallerListener(val getActivity: () -> Activity?) :
	ProviderInstaller.ProviderInstallListener {
	override fun onProviderInstalled() {
		// do nothing
	}

	override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
		showErrorDialogFragment(errorCode)
	}

	private fun showErrorDialogFragment(errorCode: Int) {
		val googleAPI = GoogleApiAvailability.getInstance()
		if (!googleAPI.isUserResolvableError(errorCode)) {
			showProviderInstallerNotAvailable()
			return
		}
		val activity = getActivity()
		// With no activity, or while LaunchActivity is showing, this retries every 250 ms on the
		// current thread's looper. If the thread has no looper, nothing is shown.
		if (activity == null || activity is LaunchActivity) {
			Looper.myLooper()?.let {
				Handler(it).postDelayed(
					{ showErrorDialogFragment(errorCode) },
					250 // Milliseconds
				)
			}
		} else {
			// Cancelling the dialog falls back to the toast. The value -1 is passed as the request
			// code.
			googleAPI.showErrorDialogFragment(activity, errorCode, -1) {
				showProviderInstallerNotAvailable()
			}
		}
	}

	private fun showProviderInstallerNotAvailable() {
		Toast.makeText(
			ClaireApplication.getInstance(), R.string.provider_installer_failed,
			Toast.LENGTH_LONG
		).show()
	}
}
