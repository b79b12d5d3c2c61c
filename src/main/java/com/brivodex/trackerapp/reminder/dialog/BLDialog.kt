/*
 * Shows a dialog that back presses and outside taps cannot cancel, with ten rows and a cancel
 * button. Each row click reports its zero-based position to the Event listener, from ll1 giving 0
 * to ll10 giving 9, then closes the dialog. Cancel calls onCancel, which does nothing unless
 * overridden. The listener is read at click time, so setEvent may come before or after show, and a
 * click with no listener still dismisses.
 */
package com.brivodex.trackerapp.reminder.dialog

import android.content.Context
import android.view.View
import com.brivodex.trackerapp.reminder.databinding.BlDialogBinding

class BLDialog(context: Context) : BaseDialog(context) {
    interface Event {
        fun onTrue(num: Int)
        fun onCancel() {

        }
    }

    private var listener: Event? = null

    /**
     * Assigned only in the view getter, so reader must run after view has been read.
     */
    private lateinit var binding: BlDialogBinding

    /**
     * Each read inflates a new layout and replaces the content view, so it should be read only
     * once.
     */
    override val view: View get() {
        binding = BlDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return binding.root
    }

    override fun reader(context: Context, view: View) {
        setCancelable(false)
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding.ll1.setOnClickListener {
            listener?.onTrue(0)
            dismiss()
        }
        binding.ll2.setOnClickListener {
            listener?.onTrue(1)
            dismiss()
        }
        binding.ll3.setOnClickListener {
            listener?.onTrue(2)
            dismiss()
        }
        binding.ll4.setOnClickListener {
            listener?.onTrue(3)
            dismiss()
        }
        binding.ll5.setOnClickListener {
            listener?.onTrue(4)
            dismiss()
        }
        binding.ll6.setOnClickListener {
            listener?.onTrue(5)
            dismiss()
        }
        binding.ll7.setOnClickListener {
            listener?.onTrue(6)
            dismiss()
        }
        binding.ll8.setOnClickListener {
            listener?.onTrue(7)
            dismiss()
        }
        binding.ll9.setOnClickListener {
            listener?.onTrue(8)
            dismiss()
        }
        binding.ll10.setOnClickListener {
            listener?.onTrue(9)
            dismiss()
        }
    }

    fun setEvent(listener: Event?): BLDialog {
        this.listener = listener
        return this
    }

    fun showView() {
        if (!isShowing) {
            show()
        }
    }
}
