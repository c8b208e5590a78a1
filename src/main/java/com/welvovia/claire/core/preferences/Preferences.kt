package com.welvovia.claire.core.preferences

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * A key-value store: plain values with a default for a missing key, and objects stored as JSON.
 */
interface Preferences {

    fun has(key: String): Boolean

    operator fun get(key: String, defaultValue: String?): String?

    operator fun set(key: String, value: String?)

    operator fun get(key: String, defaultValue: Int): Int

    operator fun set(key: String, value: Int)

    operator fun get(key: String, defaultValue: Long): Long

    operator fun set(key: String, value: Long)

    operator fun get(key: String, defaultValue: Float): Float

    operator fun set(key: String, value: Float)

    operator fun get(key: String, defaultValue: Boolean): Boolean

    operator fun set(key: String, value: Boolean)

    fun <T> getObject(key: String, type: Type): T?

    fun <T> getObject(key: String, defaultValue: T, type: Type): T

    fun <T> setObject(key: String, value: T)

    fun remove(key: String)

    fun clear()
}

/**
 * The stored object of the type the call names (null or [defaultValue] when the key is absent).
 */
inline fun <reified T> Preferences.getObject(key: String): T? =
    getObject(key, object : TypeToken<T>() {}.type)

inline fun <reified T> Preferences.getObject(key: String, defaultValue: T): T =
    getObject(key, defaultValue, object : TypeToken<T>() {}.type)
