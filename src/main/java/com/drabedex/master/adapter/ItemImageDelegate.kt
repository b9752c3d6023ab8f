/*
 * Binds a ContentDataModel to a bare image cell and opens ImageDetailActivity for that item when
 * it is tapped. The layout is inflated once per holder, and only the image and the click action
 * change on each bind.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemImageBinding
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.ui.ImageDetailActivity
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemImageDelegate(val context: Context) : ItemViewDelegate<ContentDataModel, ItemImageDelegate.ViewHolder>() {
    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentDataModel) {
        holder.binding.run {
            Glide.with(ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(1)).into(ivShow)
            // The click closure holds the item bound here and the delegate's constructor context.
            root.singleClick {
                ImageDetailActivity.start(context, item)
            }
        }
    }
}
