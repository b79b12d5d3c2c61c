/*
 * Asks for a positive whole number in a dialog that back presses and outside taps cannot cancel.
 * OK passes the entered text to Event.onTrue and closes only if the text parses as an Int above 0;
 * otherwise a toast appears and the dialog stays open. The button setters write into binding,
 * which exists only after the view getter has run.
 */
package com.brivodex.trackerapp.reminder.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.calronix.baselib.tools.EasyToast
import com.brivodex.trackerapp.reminder.databinding.BiaozhunDialogBinding

class BiaoZhunDialog(context: Context): BaseDialog(context) {
    interface Event {
        fun onTrue(num: String)
        fun onCancel() {

        }
    }

    private var listener: Event? = null

    private lateinit var binding: BiaozhunDialogBinding

    override val view: View get() {
        binding = BiaozhunDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return binding.root
    }

    override fun reader(context: Context, view: View) {
        setCancelable(false)
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            // For example, "12" or "007" is accepted and passed on exactly as typed, while "0",
            // "-3", "abc" or a number beyond Int range shows the toast.
            val s = binding.etNum.text.toString()
            // Input that is not a valid positive int is treated like an empty entry
            if (!TextUtils.isEmpty(s) && (s.toIntOrNull() ?: 0) > 0) {
                listener?.onTrue(s)
                dismiss()
            } else {
                EasyToast.DEFAULT.show("Please enter")
            }
        }
    }

    fun setRightBtn(btn: String): BiaoZhunDialog {
        binding.btnOk.text = btn
        return this
    }

    fun setLeftBtn(btn: String): BiaoZhunDialog {
        binding.btnCancel.text = btn
        return this
    }

    /**
     * true hides leftView with GONE, removing its space; false shows it again.
     */
    fun setSingleBtn(singleBtn: Boolean): BiaoZhunDialog {
        binding.leftView.visibility = if (singleBtn) View.GONE else View.VISIBLE
        return this
    }

    fun setEvent(listener: Event?): BiaoZhunDialog {
        this.listener = listener
        return this
    }

    fun showView() {
        if (!this.isShowing) {
            this.show()
        }
    }
}
