package com.calronix.baselib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes one named preferences file; a Boolean value, or default when reading, is kept
 * as a boolean, anything else as text.
 */
object SharedPreferencesUtils {

    /**
     * Writes synchronously and returns whether the write reached the file.
     */
    fun putCommit(context: Context, key: String, value: Any, fileName: String): Boolean {
        val editor = preferences(context, fileName).edit()
        // Numbers are stored as text, so get reads them back as a String, never as an Int.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // commit blocks the calling thread until the file is written.
        return editor.commit()
    }

    fun get(context: Context, key: String, default: Any, fileName: String): Any? {
        val preferences = preferences(context, fileName)
        // A Boolean default on a key stored as text makes getBoolean throw ClassCastException.
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default)
            else -> preferences.getString(key, default.toString())
        }
    }

    fun clear(context: Context, fileName: String) {
        // The result of commit is dropped, so a failed clear goes unnoticed.
        preferences(context, fileName).edit().clear().commit()
    }

    private fun preferences(context: Context, fileName: String): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
