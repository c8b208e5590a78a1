package com.welvovia.claire.core.android.extensions

import android.graphics.Bitmap

/**
 * The bitmap encoded as JPEG, as [getJpgBytes].
 */
val Bitmap.jpgBytes: ByteArray
    get() = getJpgBytes()
