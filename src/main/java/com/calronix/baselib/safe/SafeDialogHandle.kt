package com.calronix.baselib.safe

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Shows and dismisses dialogs without the window errors of a finished or destroyed activity.
 */
object SafeDialogHandle {

    /**
     * Shows the dialog only while its activity is alive and the dialog is not showing yet.
     */
    fun safeShowDialog(dialog: Dialog) {
        // A dialog's context is often a wrapper, so wrappers are peeled back until an activity is
        // found.
        val activity = activityOf(dialog.context)
        // When no activity lies behind the context, the dialog is never shown.
        if (dialog.isShowing || activity == null || activity.isFinishing || activity.isDestroyed) return
        dialog.show()
    }

    /**
     * Dismisses a showing dialog; a window that went away with its activity is not an error.
     */
    fun safeDismissDialog(dialog: Dialog) {
        if (!dialog.isShowing) return
        try {
            // dismiss throws IllegalArgumentException once the window is no longer attached; that
            // case is ignored.
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun activityOf(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
