package com.welvovia.claire.core.android.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Extension function that helps obtain Serializables without triggering deprecation warnings.
 *
 * @param key The key that identifies the data in the [Bundle].
 * @param clazz The class reference needed for compatibility purposes.
 * @return the deserialized object (optional).
 */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T {
    // On API 33 and later the typed lookup returns null for a missing key or a value of another
    // type, and the !! turns that null into a NullPointerException.
    @Suppress("UNCHECKED_CAST")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)!!
    } else {
        // Before API 33 this cast is unchecked because T is erased, so a value of another type is
        // not caught here.
        @Suppress("DEPRECATION")
        getSerializable(key) as T
    }
}

/**
 * Extension function that helps obtain parcelables without triggering deprecation warnings.
 *
 * @param key The key that identifies the data in the [Bundle].
 * @return the parcelable (optional).
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload returns null when the key is absent or the value is not a T.
        getParcelable(
            key,
            T::class.java
        )
    } else {
        // as? makes a value of another type come back as null rather than throwing, like the typed
        // overload.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }

/**
 * Extension function that helps obtain parcelables from [Intent]s without triggering deprecation
 * warnings.
 *
 * @param key The key that identifies the data.
 * @return the parcelable (optional).
 */
inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(
            key,
            T::class.java
        )
    } else {
        // A missing extra or one of another type yields null on both API paths.
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key) as? T
    }
