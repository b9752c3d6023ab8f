/*
 * Shows FarmItem entries in a RecyclerView, switching between two row layouts that both show a
 * title, an author and an image loaded with Glide. getItemViewType picks a layout code for each
 * position, onCreateViewHolder inflates the matching binding, and ViewHolder.bind checks the
 * binding's class to fill it. A row click goes to the single listener set through
 * setOnItemClickListener and then to the analytics click tracker.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.databinding.FarmPage1LeftItemLayoutBinding
import com.drabedex.master.databinding.FarmPage1RightItemLayoutBinding

import unnamed.FarmItem
import unnamed.ImageTransformation
import com.bumptech.glide.Glide

class FarmImage1Adapter(private val mItems: List<FarmItem>) :
    RecyclerView.Adapter<FarmImage1Adapter.ViewHolder>() {
    
    /**
     * Stays null until setOnItemClickListener is called; clicks made before then are still tracked
     * but notify no one.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: FarmItem) {
            // The binding's class is fixed in onCreateViewHolder by the view type, and it decides
            // which layout's views get filled here.
            when (binding) {
                is FarmPage1LeftItemLayoutBinding -> {
                    binding.title.text = item.title
                    binding.author.text = item.author
                    // The image is requested at 300 by 300 pixels before the transformation is
                    // applied.
                    Glide.with(binding.image).load(item.imageUrl).override(300, 300).transform(ImageTransformation())
                        .into(binding.image)
                }

                is FarmPage1RightItemLayoutBinding -> {
                    binding.title.text = item.title
                    binding.author.text = item.author
                    Glide.with(binding.image).load(item.imageUrl).override(300, 300).transform(ImageTransformation())
                        .into(binding.image)
                }

            }
        }

        init {
            itemView.setOnClickListener {
                // The position is read at click time rather than bind time, so it follows later
                // inserts or removals. NO_POSITION means the row has no current adapter position,
                // and in that case the listener is skipped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(position)
                }
                // This runs whether or not a listener was notified.
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LAYOUT_ONE -> {
                val binding = FarmPage1LeftItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            TYPE_LAYOUT_TWO -> {
                val binding = FarmPage1RightItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // After the first two items, even positions use layout 2 and odd positions layout 1
        return when (position) {
            // For example, positions 0 to 5 give layouts 1, 2, 2, 1, 2, 1.
            0 -> TYPE_LAYOUT_ONE
            1 -> TYPE_LAYOUT_TWO
            else -> if (position % 2 == 0) TYPE_LAYOUT_TWO else TYPE_LAYOUT_ONE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is used without a bounds check, because RecyclerView only binds positions
        // below getItemCount.
        val item = mItems[position]
        holder.bind(item)
    }

    companion object {
        /**
         * These codes must match the branches in onCreateViewHolder; any other value makes it
         * throw IllegalArgumentException.
         */
        private const val TYPE_LAYOUT_ONE = 1
        private const val TYPE_LAYOUT_TWO = 2
    }
}
