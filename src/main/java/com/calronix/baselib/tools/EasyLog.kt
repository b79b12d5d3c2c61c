package com.calronix.baselib.tools

import android.util.Log

/**
 * Log lines under one tag; DEFAULT uses "EasyLog", newBuilder gives one with its own tag.
 */
class EasyLog private constructor(private val tag: String) {
    companion object {
        val DEFAULT = EasyLog("EasyLog")

        /**
         * Each call makes a new logger; nothing is cached by tag.
         */
        fun newBuilder(tag: String) = EasyLog(tag)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }
}
