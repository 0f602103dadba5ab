/*
 * Backs a property with a private SharedPreferences file, picking the typed getter or putter from
 * the runtime type of the default value. A Dialog receiver is served through its context. The
 * preferences handle is fetched on first access and cached, so later calls reuse it whatever
 * context they pass. Writes use apply, so they are queued rather than confirmed when setValue
 * returns.
 */
package com.veldedex.tilemaker.util

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class SharedPreferenceDelegate<T>(val def: T, val key: String) {
    var sharedPrefs: SharedPreferences? = null

    operator fun getValue(context: Context, property: KProperty<*>): T {
        // Opened once; a later call with a different context still uses the first handle.
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        }
        val prefs = sharedPrefs ?: throw RuntimeException("Invalid type")
        // The default's type selects the getter; for def = 5 the Int branch returns getInt(key, 5)
        // when the key is absent. Any other default type throws.
        @Suppress("UNCHECKED_CAST")
        return when(def) {
            is Boolean -> prefs.getBoolean(key, def)
            is String -> prefs.getString(key, def)
            is Int -> prefs.getInt(key, def)
            is Float -> prefs.getFloat(key, def)
            is Long -> prefs.getLong(key, def)
            is Set<*> -> prefs.getStringSet(key, def as Set<String>)
            else -> throw RuntimeException("Invalid type")
        } as T
    }

    operator fun getValue(dialog: Dialog, property: KProperty<*>): T {
        return getValue(dialog.context, property)
    }

    /**
     * The written value is cast to the default's type, so a mismatched value throws
     * ClassCastException before anything is stored.
     */
    operator fun <T> setValue(context: Context, property: KProperty<*>, b: T) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        }
        sharedPrefs?.run {
            @Suppress("UNCHECKED_CAST")
            when (def) {
                is Boolean -> edit().putBoolean(key, b as Boolean).apply()
                is String -> edit().putString(key, b as String).apply()
                is Int -> edit().putInt(key, b as Int).apply()
                is Float -> edit().putFloat(key, b as Float).apply()
                is Long -> edit().putLong(key, b as Long).apply()
                is Set<*> -> edit().putStringSet(key, b as Set<String>).apply()
                else -> throw RuntimeException("Invalid type")
            }
        }
    }

    /**
     * Same as the Context setter, using the dialog's context for the first lookup.
     */
    operator fun <T> setValue(dialog: Dialog, property: KProperty<*>, b: T) {
        val context = dialog.context

        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        }
        sharedPrefs?.run {
            @Suppress("UNCHECKED_CAST")
            when (def) {
                is Boolean -> edit().putBoolean(key, b as Boolean).apply()
                is String -> edit().putString(key, b as String).apply()
                is Int -> edit().putInt(key, b as Int).apply()
                is Float -> edit().putFloat(key, b as Float).apply()
                is Long -> edit().putLong(key, b as Long).apply()
                is Set<*> -> edit().putStringSet(key, b as Set<String>).apply()
                else -> throw RuntimeException("Invalid type")
            }
        }
    }
}
