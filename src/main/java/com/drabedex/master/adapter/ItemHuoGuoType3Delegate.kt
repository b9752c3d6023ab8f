/*
 * Binds a ContentDataModel to a card with a title, a description, a top label and a rounded image,
 * and opens GardenDetailActivity2 for the item on tap. onCreateViewHolder inflates the layout
 * once, and onBindViewHolder fills the views again each time the holder is reused.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemHuoGuoType3Binding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.GardenDetailActivity2
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemHuoGuoType3Delegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemHuoGuoType3Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemHuoGuoType3Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemHuoGuoType3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        val binding = holder.binding
        val ivRadius = DimensionUtils.getDimensionToPx(R.dimen.card_default_radius).toInt()
        binding.run {
            tvTitle.text = item.title
            tvDesc.text = item.desc
            // All three text fields are set on every bind, so a reused holder does not keep text
            // from its previous item.
            tvTop1.text = item.topLabel

            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap
            // that already fills the view.
            Glide.with(ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow)

            root.singleClick {
                GardenDetailActivity2.start(context, item)
            }
        }
    }
}
