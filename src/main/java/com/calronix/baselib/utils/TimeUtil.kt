package com.calronix.baselib.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Non-numeric text throws NumberFormatException. The day follows the device's default time zone.
 */
object TimeUtil {
    /**
     * Milliseconds since the epoch, as text, to the local day "yyyy-MM-dd".
     */
    fun stampToDate(stamp: String): String = SimpleDateFormat("yyyy-MM-dd").format(Date(stamp.toLong()))
}
