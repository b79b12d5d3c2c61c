/*
 * Offers six fixed options and, on confirm, reports the chosen one to an Event listener as a
 * fraction. Tapping tv1 to tv6 only stores an index in type and repaints the highlights through
 * showSelection. The OK button maps that index to a share, passes it to onTrue and then dismisses.
 * Cancel calls onCancel, which does nothing by default. Back presses and outside touches cannot
 * close the dialog.
 */
package com.brivodex.trackerapp.reminder.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.calronix.baselib.R as BaseR
import com.brivodex.trackerapp.reminder.R
import com.brivodex.trackerapp.reminder.databinding.RememberDialogBinding

class RememberDialog(context: Context) : BaseDialog(context) {

    private var listener: Event? = null
    private lateinit var binding : RememberDialogBinding

    /**
     * binding is assigned only here, so reader and showSelection fail if they run before this
     * getter has been read. Each read inflates a new layout and replaces the content.
     */
    override val view: View
        get() {
            binding = RememberDialogBinding.inflate(layoutInflater)
            setContentView(binding.root)
            return binding.root
        }

    /**
     * Selected option index 0..5; starts at 5, so confirming without tapping an option reports
     * 1.0. The highlight is drawn only by showSelection, so it stays unset until a tap.
     */
    var type = 5

    override fun reader(context: Context, view: View) {
        setCancelable(false)
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // An option tap reports nothing; the listener hears about the choice only when OK is
        // pressed.
        binding.tv1.setOnClickListener {
            type = 0
            showSelection()
        }
        binding.tv2.setOnClickListener {
            type = 1
            showSelection()
        }
        binding.tv3.setOnClickListener {
            type = 2
            showSelection()
        }
        binding.tv4.setOnClickListener {
            type = 3
            showSelection()
        }
        binding.tv5.setOnClickListener {
            type = 4
            showSelection()
        }
        binding.tv6.setOnClickListener {
            type = 5
            showSelection()
        }
        binding.btnOk.setOnClickListener {
            // The when covers indices 0 to 5, and any other value written to the public type keeps
            // the 0.5 default. The shares are not in ascending order by index: for example, type 2
            // sends 0.25 while type 3 sends 0.66, and type 5 sends 1.0.
            var share = 0.5
            when(type) {
                0 -> share = 0.5
                1 -> share = 0.33
                2 -> share = 0.25
                3 -> share = 0.66
                4 -> share = 0.75
                5 -> share = 1.0
            }
            // onTrue runs before dismiss, so the listener is called while the dialog is still
            // showing.
            listener?.onTrue(share)
            dismiss()
        }
    }

    fun setEvent(listener: Event?): RememberDialog {
        this.listener = listener
        return this
    }

    fun showView() {
        if (!isShowing) show()
    }

    interface Event {
        fun onTrue(num: Double)
        fun onCancel() {}
    }

    /**
     * Every call repaints all six options, so the tapped one gets the blue line background and
     * blue text while every other option resets to the plain background and color_3. If type is
     * outside 0 to 5, no option is highlighted.
     */
    fun showSelection() {
        if (type == 0) { // 50%
            binding.tv1.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv1.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv1.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv1.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
        if (type == 1) { // 33%
            binding.tv2.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv2.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv2.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv2.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
        if (type == 2) {
            binding.tv3.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv3.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv3.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv3.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
        if (type == 3) {
            binding.tv4.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv4.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv4.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv4.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
        if (type == 4) {
            binding.tv5.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv5.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv5.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv5.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
        // tv6 is the option that maps to a share of 1.0, which matches the starting value of type.
        if (type == 5) {
            binding.tv6.setBackgroundResource(R.drawable.text_bg_line_15_blue)
            binding.tv6.setTextColor(ContextCompat.getColor(context, BaseR.color.color_blue))
        } else {
            binding.tv6.setBackgroundResource(R.drawable.text_bg_line_15)
            binding.tv6.setTextColor(ContextCompat.getColor(context, BaseR.color.color_3))
        }
    }
}
