/*
 * Modal wait dialog like LoadingDialog but inflated from the "null" wait layout. It uses the same
 * WaitDialog style and ignores outside touches. The title is shown only for non-empty text.
 */
package com.brivodex.trackerapp.reminder.base

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.calronix.baselib.R
import com.brivodex.trackerapp.reminder.databinding.LayoutWaitDialogNullBinding

class LoadingNullDialog : Dialog {

    private lateinit var binding: LayoutWaitDialogNullBinding

    constructor(context: Context) : super(context, R.style.Widget_APP_WaitDialog) {
        initDialog()
    }

    /**
     * Called from the constructor, so binding exists before the lateinit field is read by
     * setTitle.
     */
    private fun initDialog() {
        binding = LayoutWaitDialogNullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key is not blocked, because only outside-touch cancelling is turned off.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 设置对话框标题
     */
    override fun setTitle(message: CharSequence?) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        binding.title.visibility = if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
        binding.title.text = message
    }

    /**
     * 设置对话框标题
     */
    override fun setTitle(titleResId: Int) {
        // The resource overload always makes the title visible.
        binding.title.visibility = View.VISIBLE
        binding.title.setText(titleResId)
    }
}
