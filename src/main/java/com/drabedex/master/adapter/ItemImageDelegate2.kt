/*
 * Binds a ContentGroupModel into the same image cell layout as ItemImageDelegate and reads the
 * group's title as the image address. On tap it builds a fresh ContentDataModel that carries only
 * that address and opens ImageDetailActivity with it.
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
import unnamed.ContentGroupModel
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemImageDelegate2(val context: Context) : ItemViewDelegate<ContentGroupModel, ItemImageDelegate2.ViewHolder>() {
    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentGroupModel) {
        holder.binding.run {
            val ivRadius = DimensionUtils.getDimensionToPx(R.dimen.card_default_radius).toInt()
            // item.title is given to Glide as the load source, and the click handler uses it again
            // as imageUrl, so the shown image and the opened image come from the same value.
            Glide.with(ivShow).load(item.title).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow)
            root.singleClick {
                // A new model is created on each tap. Apart from imageUrl, its fields keep
                // whatever the no-argument constructor gives them.
                val data = ContentDataModel()
                data.imageUrl = item.title
                ImageDetailActivity.start(context, data)
            }
        }
    }
}
