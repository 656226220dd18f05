/*
 * Wraps one private SharedPreferences file with typed setters and getters for string and int
 * values, and a call that wipes the file.
 */
package com.meldaro.rssvaluation.global.sharedpref

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage in one private SharedPreferences file. A key must be read with the same type
 * it was written with.
 */
class PreferenceUtils(context: Context) {

    /**
     * The application context keeps the preferences from holding an Activity alive.
     */
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    fun setPreference(key: String, value: String) {
        // apply() updates the values in memory at once and writes the file in the background.
        prefs.edit().putString(key, value).apply()
    }

    fun setPreference(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getPreference(key: String, default: String): String {
        // Kotlin sees getString as nullable; the elvis keeps the declared non-null result.
        return prefs.getString(key, default) ?: default
    }

    fun getPreference(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    fun clearAllPreferences() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREF_FILE = "app_preferences"
    }
}
