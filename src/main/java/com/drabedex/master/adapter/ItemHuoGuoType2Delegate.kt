/*
 * Binds a ContentDataModel to a card that holds its title, a fixed description string and a
 * rounded, center-cropped image, and opens GardenDetailActivity2 for the item on tap. The holder
 * is inflated once in onCreateViewHolder and refilled by onBindViewHolder whenever MultiType
 * reuses it for another item.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemHuoGuoType2Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemHuoGuoType2Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemHuoGuoType2Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemHuoGuoType2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemHuoGuoType2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val binding = holder.binding
        val ivRadius = DimensionUtils.getDimensionToPx(R.dimen.card_default_radius).toInt()
        binding.run {
            tvTitle.text = item.title
            // The description is a constant, so every card shows the same text whatever the item
            // holds.
            tvDesc.text = "2023年12月1日"

            // Glide shows the placeholder shape until the load finishes, then crops the image to
            // fill the view before rounding it by the pixel radius.
            Glide.with(ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow)

            root.singleClick {
                GardenDetailActivity2.start(context, item)
            }
        }
    }
}
