package com.brivodex.trackerapp.reminder.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * Holds the app's SQLite database; APP.onCreate calls init before any screen reads it.
 */
class DaoManager private constructor() {
    companion object {
        private const val DB_NAME = "reminder.db"
        private const val DB_VERSION = 1
        private const val TAG = "DaoManager"

        private val instance = DaoManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private var helper: SQLiteOpenHelper? = null
    private var debug = false

    /**
     * Opens the database of this context's app; the table is made on first use.
     */
    fun init(context: Context): DaoManager {
        // The application context keeps the helper from holding on to the activity that called
        // init.
        helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {
            override fun onCreate(db: SQLiteDatabase) {
                // AUTOINCREMENT never reuses an id, so _id order is insertion order, which
                // queryTime sorts by.
                db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT NOT NULL, num INTEGER NOT NULL)")
                // Serves the time = ? lookup in RecordBeanHelper.queryTime.
                db.execSQL("CREATE INDEX record_time ON record (time)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }
        return this
    }

    /**
     * With debug on, each statement that the helpers run is logged.
     */
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /**
     * writableDatabase opens the file, creating it on first use. Calling this before init throws.
     */
    fun getDatabase(): SQLiteDatabase = helper?.writableDatabase
        ?: throw IllegalStateException("DaoManager.init has not run")

    fun log(sql: String) {
        if (debug) Log.d(TAG, sql)
    }
}
