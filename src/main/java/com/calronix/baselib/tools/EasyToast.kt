package com.calronix.baselib.tools

import android.widget.Toast
import com.calronix.baselib.safe.EasyCore

/**
 * Short toasts on the application context that EasyCore holds, so they outlive the screen that
 * shows them.
 */
class EasyToast private constructor(private val duration: Int) {
    companion object {
        val DEFAULT = EasyToast(Toast.LENGTH_SHORT)
    }

    fun show(message: String) {
        // EasyCore.applicationContext has to be set first, and Toast needs a thread with a Looper.
        Toast.makeText(EasyCore.applicationContext, message, duration).show()
    }
}
