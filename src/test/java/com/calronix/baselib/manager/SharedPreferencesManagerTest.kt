/*
 * Checks that SharedPreferencesManager writes strings and booleans to the preferences file named
 * by its fileName and reads them back through its load methods. It also checks that checkLogin is
 * true while FIRSTStart is unset and false once it holds a value, and that clear empties the file
 * so loads fall back to their defaults.
 */
package com.calronix.baselib.manager

import android.content.Context
import com.brivodex.trackerapp.reminder.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedPreferencesManagerTest : AppTest() {

    @Test
    fun stringsAndBooleansAreKeptCheckLoginFollowsFirstStartAndClearEmptiesTheFile() {
        assertTrue(SharedPreferencesManager.checkLogin())
        assertTrue(SharedPreferencesManager.putString(SharedPreferencesManager.FIRSTStart, "1"))
        assertTrue(SharedPreferencesManager.putBoolean("sound", true))
        assertFalse(SharedPreferencesManager.checkLogin())

        // The file is opened directly, so these asserts see what reached it and not only what the
        // load methods return.
        val file = app.getSharedPreferences(SharedPreferencesManager.fileName, Context.MODE_PRIVATE)
        assertEquals("1", file.getString(SharedPreferencesManager.FIRSTStart, null))
        assertTrue(file.getBoolean("sound", false))
        assertEquals("1", SharedPreferencesManager.loadString(SharedPreferencesManager.FIRSTStart, ""))
        assertTrue(SharedPreferencesManager.loadBoolean("sound", false))

        SharedPreferencesManager.clear()
        assertTrue(file.all.isEmpty())
        assertEquals("none", SharedPreferencesManager.loadString(SharedPreferencesManager.FIRSTStart, "none"))
        assertFalse(SharedPreferencesManager.loadBoolean("sound", false))
        assertTrue(SharedPreferencesManager.checkLogin())
    }
}
