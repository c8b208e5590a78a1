/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts, and returns null
 * when the chain ends without one.
 */
package com.welvovia.claire.core.android.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivityOrNull(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
