/*
 * Remembers, per permission, whether the user has already been asked for it.
 */
package com.welvovia.claire.core.android

interface PermissionPreferences {

    fun setUserRequestedPermissionAccess(permission: String)

    fun userRequestedPermissionAccess(permission: String): Boolean

    fun clear()
}
