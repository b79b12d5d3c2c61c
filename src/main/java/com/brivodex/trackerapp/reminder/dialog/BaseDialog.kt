package com.brivodex.trackerapp.reminder.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.brivodex.trackerapp.reminder.R

/**
 * Base of the app's dialogs, in BaseDialogStyle: builds the subclass's view when the dialog is
 * made and hands it to reader, where the subclass wires its buttons.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {

    abstract val view: View

    abstract fun reader(context: Context, view: View)

    /**
     * This runs inside the base constructor, before any subclass property is initialized. view and
     * reader must not read subclass state.
     */
    init {
        reader(context, view)
    }
}
