/*
 * Renders one ContentDataModel as a card with a title and a rounded, center-cropped image, and
 * opens GardenDetailActivity2 for that item when the card is tapped. MultiType calls
 * onCreateViewHolder to inflate the binding once per holder, then calls onBindViewHolder each time
 * a recycled holder is given a new item.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemHuoGuoType1Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemHuoGuoType1Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemHuoGuoType1Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemHuoGuoType1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemHuoGuoType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val binding = holder.binding
        /**
         * The card radius resource is converted to pixels and truncated to Int because
         * RoundedCorners takes a whole pixel count.
         */
        val ivRadius = DimensionUtils.getDimensionToPx(R.dimen.card_default_radius).toInt()
        binding.run {
            tvTitle.text = item.title

            Glide.with(ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow)

            // The closure captures the item from this bind. The activity is started with the
            // delegate's constructor context, not the holder view's context.
            root.singleClick {
                GardenDetailActivity2.start(context, item)
            }
        }
    }
}
