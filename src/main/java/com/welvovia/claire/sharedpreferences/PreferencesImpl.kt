/*
 * Implements Preferences on top of one Android SharedPreferences file. Typed get/set pairs map
 * directly onto the matching SharedPreferences calls, while objects are stored as JSON strings
 * through a shared Gson instance. Every write opens its own editor and commits with apply, so the
 * new value is visible to reads at once while the disk write happens in the background.
 */
package com.welvovia.claire.sharedpreferences

import android.content.SharedPreferences
import com.welvovia.claire.core.network.DefaultGsonConfig
import com.welvovia.claire.core.preferences.Preferences
import java.lang.reflect.Type

class PreferencesImpl(private val preferences: SharedPreferences): Preferences {

    // a simple gson instance
    private val gson = DefaultGsonConfig.get()

    override fun has(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun get(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    /**
     * Passing null here removes the key instead of storing an empty value.
     */
    override fun set(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * As with the other typed getters, SharedPreferences throws ClassCastException if the key
     * holds a value of another type.
     */
    override fun get(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun set(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun get(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun set(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun get(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun set(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    override fun get(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun set(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Returns null when the key is absent; otherwise the stored JSON is parsed into the given
     * reflective Type, which must match what setObject wrote.
     */
    override fun <T> getObject(key: String, type: Type): T? {
        val obj: String? = preferences.getString(key, null)
        return obj?.let { gson.fromJson(it, type) }
    }

    /**
     * The default is used only when the key is missing; a stored string is always parsed, so
     * corrupt JSON throws rather than falling back.
     */
    override fun <T> getObject(key: String, defaultValue: T, type: Type): T {
        val obj: String? = preferences.getString(key, null)
        return if (obj == null) defaultValue else gson.fromJson(obj, type)
    }

    /**
     * The value is serialized from its runtime class, so reading it back needs a Type that
     * describes the same structure.
     */
    override fun <T> setObject(key: String, value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Removes every key in this file in one edit, not just the ones written through this class.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }
}
