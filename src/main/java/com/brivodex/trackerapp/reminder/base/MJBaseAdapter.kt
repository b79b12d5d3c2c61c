/*
 * Generic RecyclerView adapter where every row uses the one layout id. Subclasses fill each row in
 * convert from the item at that position. Data is swapped or appended with a full
 * notifyDataSetChanged. Click and long-click listeners are attached to each row while it is bound.
 */
package com.brivodex.trackerapp.reminder.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MJBaseAdapter<T>(private val mContext: Context, private var mResource: List<T>, private val mLayoutId: Int) :
    RecyclerView.Adapter<MJBaseViewHolder>() {
    private var mItemClickListener: MJItemClickListener? = null
    private var mLongItemClickListener: MJLongItemClickListener? = null
    /**
     * Returns the list the adapter holds now, not a copy.
     */
    fun getResource(): List<T> { return mResource }
    protected abstract fun convert(mContext: Context, holder: MJBaseViewHolder, t: T, position: Int)

    /**
     * Keeps the caller's list as-is. Later changes to it show up once the adapter is notified
     * again.
     */
    fun updateData(data: List<T>) {
        mResource = data
        notifyDataSetChanged()
    }

    /**
     * For example, 3 held items plus 2 new ones give a fresh list of 5. The full refresh then
     * rebinds every row.
     */
    fun appendData(data: List<T>) {
        // A new list, so a read-only one given to the adapter can be appended to as well.
        mResource = mResource + data
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): T { return mResource[position] }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MJBaseViewHolder {
        // viewType is ignored, so every row is inflated from mLayoutId.
        val view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
        return MJBaseViewHolder(view)
    }

    override fun getItemCount(): Int { return mResource.size }

    override fun onBindViewHolder(holder: MJBaseViewHolder, position: Int) {
        convert(mContext, holder, mResource[position], position)
        // Listeners registered after a row was bound only reach that row when it binds again. Each
        // callback passes the position the row was bound with.
        if (mItemClickListener != null) {
            holder.mItemView.setOnClickListener { view -> mItemClickListener!!.onItemClick(view, position) }
        }
        if (mLongItemClickListener != null) {
            holder.itemView.setOnLongClickListener { view ->
                mLongItemClickListener!!.onLongItemClick(view, position)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
    }

    fun setOnItemClickListener(listener: MJItemClickListener) { mItemClickListener = listener }

    fun setOnLongItemClickListener(listener: MJLongItemClickListener) { mLongItemClickListener = listener }

    interface MJItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface MJLongItemClickListener {
        fun onLongItemClick(view: View, position: Int)
    }
}
