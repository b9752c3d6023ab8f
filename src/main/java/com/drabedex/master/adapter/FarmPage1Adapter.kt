/*
 * Lists FarmItem entries in a RecyclerView where the first row has its own layout and every later
 * row shares a second one; each row shows a title, a date and an image loaded through Glide. The
 * code from getItemViewType decides which binding onCreateViewHolder inflates, and bind fills
 * whichever binding the holder received. A row click reports the row's current adapter position to
 * the optional listener and then goes to the analytics tracker.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.databinding.FarmPage1FirstItemLayoutBinding
import com.drabedex.master.databinding.FarmPage1ItemLayoutBinding

import unnamed.FarmItem
import unnamed.ImageTransformation
import com.bumptech.glide.Glide

class FarmPage1Adapter(private val mItems: List<FarmItem>) :
    RecyclerView.Adapter<FarmPage1Adapter.ViewHolder>() {
    
    /**
     * This is optional; when it is unset, clicks are only tracked.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FarmItem) {
            // Both branches fill the same fields, so both layouts have to expose title, date and
            // image views. Only the inflated layout differs.
            when (binding) {
                is FarmPage1FirstItemLayoutBinding -> {
                    binding.title.text = item.title
                    binding.date.text = item.date
                    Glide.with(binding.image).load(item.imageUrl).override(300, 300).transform(ImageTransformation()).into(binding.image)
                }
                is FarmPage1ItemLayoutBinding -> {
                    binding.title.text = item.title
                    binding.date.text = item.date
                    Glide.with(binding.image).load(item.imageUrl).override(300, 300).transform(ImageTransformation()).into(binding.image)
                }
            }
        }

        init {
            itemView.setOnClickListener {
                // The position is read when the row is clicked, so the reported index follows
                // later item changes. It is skipped while RecyclerView reports NO_POSITION.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(position)
                }
                // This is called even when no listener was set.
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LAYOUT_ONE -> {
                val binding = FarmPage1FirstItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            TYPE_LAYOUT_TWO -> {
                val binding = FarmPage1ItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is used without a bounds check; RecyclerView only binds positions below
        // getItemCount.
        val item = mItems[position]
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // A single-item list uses only layout 1, and an empty list creates no rows.
        return if (position == 0) {
            TYPE_LAYOUT_ONE // 第一个条目使用布局1
        } else {
            TYPE_LAYOUT_TWO
        }
    }

    companion object {
        /**
         * These must match the codes handled in onCreateViewHolder; any other value throws there.
         */
        private const val TYPE_LAYOUT_ONE = 1
        private const val TYPE_LAYOUT_TWO = 2
    }
}
