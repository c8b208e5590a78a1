/*
 * Keeps one boolean flag per permission in the injected Preferences, using the permission string
 * itself as the key. Only coarse location, fine location and camera are accepted; any other string
 * throws IllegalAccessError on both read and write.
 */
package com.welvovia.claire.core.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA

import com.welvovia.claire.core.preferences.Preferences

import javax.inject.Inject

class PermissionPreferencesImpl @Inject constructor(private val preferences: Preferences) :
    PermissionPreferences {

    override fun setUserRequestedPermissionAccess(permission: String) {
        if (requestablePermissions.contains(permission)) {
            // A flag can only be turned on here; clear() is the only path back to false.
            preferences.set(permission, true)
        } else {
            throw IllegalAccessError("Invalid permission argument, check if requestable permissions contains your permission")
        }
    }

    override fun userRequestedPermissionAccess(permission: String): Boolean {
        if (requestablePermissions.contains(permission)) {
            // Returns false for a permission whose flag was never set.
            return preferences.get(permission, false)
        } else {
            throw IllegalAccessError("Invalid permission argument, check if requestable permissions contains your permission")
        }
    }

    override fun clear() {
        preferences.clear()
    }

    companion object {
        private val requestablePermissions = arrayOf(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION,
            CAMERA
        )
    }
}
