/*
 * Opens the system app-details settings screen for this app, addressed by a package URI built from
 * packageName.
 */
package com.welvovia.claire.core.android.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

fun Activity.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}

/**
 * The activity's content view, as [getContentView].
 */
val Activity.contentView: View
    get() = getContentView()
