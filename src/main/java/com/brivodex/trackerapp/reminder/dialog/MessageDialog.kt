/*
 * Shows a non-cancelable dialog with a title, a message and two buttons, configured through
 * chained setters that each return the same dialog. Both buttons call the optional Event listener
 * and then dismiss. onCancel has an empty default, so callers only have to implement onTrue.
 */
package com.brivodex.trackerapp.reminder.dialog

import android.content.Context
import android.view.View
import com.brivodex.trackerapp.reminder.databinding.MessageDialogBinding

class MessageDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding : MessageDialogBinding
    private var listener: Event? = null

    /**
     * Each read inflates a fresh binding and sets it as content, replacing any earlier one. Every
     * setter reaches its views through binding, which stays unassigned until this getter has run.
     */
    override val view: View
        get() {
            binding = MessageDialogBinding.inflate(layoutInflater)
            setContentView(binding.root)
            return binding.root
        }

    override fun reader(context: Context, view: View) {
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false)

        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            listener?.onTrue()
            dismiss()
        }
    }

    fun setRightBtn(btn: String): MessageDialog {
        binding.btnOk.text = btn
        return this
    }

    fun setLeftBtn(btn: String): MessageDialog {
        binding.btnCancel.text = btn
        return this
    }

    fun setGravity(gravity: Int): MessageDialog {
        binding.description.gravity = gravity
        return this
    }

    fun setLabel(title: String): MessageDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setMessage(message: String): MessageDialog {
        binding.description.text = message
        return this
    }

    fun setSingleBtn(singleBtn: Boolean): MessageDialog {
        if (singleBtn) {
            binding.leftView.visibility = View.GONE
        } else {
            binding.leftView.visibility = View.VISIBLE
        }
        return this
    }

    fun setEvent(listener: Event?): MessageDialog {
        this.listener = listener
        return this
    }

    /**
     * The guard keeps repeated calls from showing a dialog that is already visible.
     */
    fun showView() {
        if (!isShowing) show()
    }

    interface Event {
        fun onTrue()
        fun onCancel() {}
    }
}
