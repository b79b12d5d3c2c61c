package com.calronix.baselib

import android.app.Dialog

import com.calronix.baselib.safe.EasyFormatter
import com.calronix.baselib.safe.SafeDialogHandle

/**
 * Routes through SafeDialogHandle instead of calling show() directly on the dialog.
 */
fun Dialog.safeShow() {
    SafeDialogHandle.safeShowDialog(this)
}

fun Dialog.safeDismiss() {
    SafeDialogHandle.safeDismissDialog(this)
}

/**
 * any -> String
 * converts an object of any type, possibly null, to a formatted string
 */
fun Any?.easyFormat() = EasyFormatter.DEFAULT.format(this)
