/*
 * Modal wait dialog that shows a layout from the wait-dialog binding in the WaitDialog style.
 * Touches outside the dialog do not close it. The title row is hidden whenever empty text is set.
 */
package com.brivodex.trackerapp.reminder.base

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.calronix.baselib.R
import com.brivodex.trackerapp.reminder.databinding.LayoutWaitDialogBinding

class LoadingDialog : Dialog {

    private lateinit var binding: LayoutWaitDialogBinding

    constructor(context: Context) : super(context, R.style.Widget_APP_WaitDialog) {
        initDialog()
    }

    /**
     * Runs from the constructor, so binding is set before any setTitle call can reach it.
     */
    private fun initDialog() {
        binding = LayoutWaitDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only outside touches are blocked here. Cancelability is left unchanged, so the back key
        // still follows the Dialog default.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 设置对话框标题
     */
    override fun setTitle(message: CharSequence?) {
        // Both null and "" hide the title row, and any other text shows it.
        binding.title.visibility = if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
        binding.title.text = message
    }

    /**
     * 设置对话框标题
     */
    override fun setTitle(titleResId: Int) {
        // A resource id always shows the row, even if the string it points to is empty.
        binding.title.visibility = View.VISIBLE
        binding.title.setText(titleResId)
    }
}
