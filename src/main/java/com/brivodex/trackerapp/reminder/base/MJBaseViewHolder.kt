/*
 * Wraps one RecyclerView item view and lets the adapter fill its children by id through setters
 * that each return the holder, so calls can be chained. Every setter goes through getView, which
 * finds a child once with findViewById and then serves it from a per-holder SparseArray, so a
 * recycled holder skips the tree search on later binds. The requested type is an unchecked cast,
 * so each id must name a view of the type its setter expects.
 */
package com.brivodex.trackerapp.reminder.base

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * getView searches mItemView, and the cache is not cleared if this property is reassigned, so ids
 * already looked up keep returning views from the earlier item view.
 */
class MJBaseViewHolder(internal var mItemView: View) :
    RecyclerView.ViewHolder(mItemView) {
    /**
     * Maps each view id to the child found for it; getView fills it lazily, and nothing here
     * removes entries.
     */
    private val mViews: SparseArray<View> = SparseArray<View>()

    /**
     * T is inferred from the receiving variable, as in val v: TextView = getView(id); a view of
     * another type fails with ClassCastException where the result is used.
     */
    fun <T : View> getView(viewId: Int): T {
        var view: View? = mViews.get(viewId)
        if (view == null) {
            view = mItemView.findViewById<View?>(viewId)
            mViews.put(viewId, view)
        }

        return view as T
    }

    /**
     * resId is read as a string resource id, not as a number to display.
     */
    fun setText(viewId: Int, resId: Int): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        view.setText(resId)
        return this
    }

    fun setText(viewId: Int, text: String): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        view.text = text
        return this
    }

    /**
     * A SpannableStringBuilder argument picks this overload over the Spannable one because it is
     * the more specific type, so it uses the plain text setter.
     */
    fun setText(viewId: Int, text: SpannableStringBuilder): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        view.text = text
        return this
    }

    /**
     * BufferType.SPANNABLE keeps the TextView's text as a spannable buffer, so its spans stay
     * editable through getText.
     */
    fun setText(viewId: Int, span: Spannable): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        view.setText(span, TextView.BufferType.SPANNABLE)
        return this
    }

    fun setImageResource(viewId: Int, resId: Int): MJBaseViewHolder {
        val view: ImageView = getView(viewId)
        view.setImageResource(resId)
        return this
    }

    fun setImageBitmap(viewId: Int, bitmap: Bitmap): MJBaseViewHolder {
        val view: ImageView = getView(viewId)
        view.setImageBitmap(bitmap)
        return this
    }

    fun setImageDrawable(viewId: Int, drawable: Drawable): MJBaseViewHolder {
        val view: ImageView = getView(viewId)
        view.setImageDrawable(drawable)
        return this
    }

    fun setBackgroundColor(viewId: Int, color: Int): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setBackgroundColor(color)
        return this
    }

    fun setBackgroundResource(viewId: Int, backgroundRes: Int): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setBackgroundResource(backgroundRes)
        return this
    }

    fun setTextColor(viewId: Int, textColor: Int): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        view.setTextColor(textColor)
        return this
    }

    fun setAlpha(viewId: Int, value: Float): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setAlpha(value)
        return this
    }

    /**
     * false gives GONE, so the view also gives up its layout space; setInvisible keeps that space.
     */
    fun setVisible(viewId: Int, visible: Boolean): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.visibility = (if (visible) View.VISIBLE else View.GONE)
        return this
    }

    fun setInvisible(viewId: Int, visible: Boolean): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.visibility = (if (visible) View.VISIBLE else View.INVISIBLE)
        return this
    }

    fun setTag(viewId: Int, tag: Any): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setTag(tag)
        return this
    }

    /**
     * View.setTag(int, Object) requires key to be a resource id and throws
     * IllegalArgumentException otherwise.
     */
    fun setTag(viewId: Int, key: Int, tag: Any): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setTag(key, tag)
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setOnClickListener(listener)
        return this
    }

    fun setOnTouchListener(viewId: Int, listener: View.OnTouchListener): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setOnTouchListener(listener)
        return this
    }

    fun setOnLongClickListener(
        viewId: Int,
        listener: View.OnLongClickListener
    ): MJBaseViewHolder {
        val view: View = getView(viewId)
        view.setOnLongClickListener(listener)
        return this
    }

    fun setCenterLine(viewId: Int): MJBaseViewHolder {
        val view: TextView = getView(viewId)
        // Adds strike-through to the paint's flags, so earlier flags such as anti-alias stay.
        view.paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        return this
    }
}
