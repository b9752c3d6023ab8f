/*
 * Shows a ContentGroupModel as a titled row of three equally wide images, plus a link that lists
 * the whole group. onBindViewHolder first sizes the three image views from the screen width, then
 * fills each one from the first three entries of dataList. Tapping an image opens
 * ImageDetailActivity for that entry, and tapping the link opens GridActivity with a copy of the
 * full list.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.databinding.ItemHuoGuoType4Binding
import com.drabedex.master.ui.GridActivity
import com.drabedex.master.ui.ImageDetailActivity
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ContentGroupModel
import unnamed.DensityUtils
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.singleClick

class ItemHuoGuoType4Delegate(val context: Context) : ItemViewDelegate<ContentGroupModel, ItemHuoGuoType4Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemHuoGuoType4Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder(
        ItemHuoGuoType4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ContentGroupModel) {
        val binding = holder.binding
        val ivRadius = DimensionUtils.getDimensionToPx(R.dimen.card_default_radius).toInt()

        // three images per row: screen width (dp) minus margins and gaps, split in thirds
        val itemWidth = (context.resources.configuration.screenWidthDp - 30 - 40) / 3

        /**
         * For a 360 dp screen, (360 - 30 - 40) / 3 = 96 dp per image. Integer division drops the 2
         * dp remainder, and the value is then converted to pixels for each of the three views.
         */
        binding.ivShow1.layoutParams.width = DensityUtils.dp2px(context, itemWidth).toInt()
        binding.ivShow2.layoutParams.width = DensityUtils.dp2px(context, itemWidth).toInt()
        binding.ivShow3.layoutParams.width = DensityUtils.dp2px(context, itemWidth).toInt()

        binding.run {
            tvTitle.text = item.title
            tvDesc.text = "更多"

            // The whole group is passed, not only the three images shown, as a new ArrayList copy
            // of dataList.
            tvDesc.singleClick { GridActivity.start(context, ArrayList(item.dataList)) }

            // Indexes 0, 1 and 2 are read without a size check, so dataList must hold at least
            // three entries or binding throws IndexOutOfBoundsException.
            Glide.with(ivShow1).load(item.dataList[0].imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow1)
            ivShow1.singleClick { ImageDetailActivity.start(context, item.dataList[0]) }
            Glide.with(ivShow2).load(item.dataList[1].imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow2)
            ivShow2.singleClick { ImageDetailActivity.start(context, item.dataList[1]) }
            Glide.with(ivShow3).load(item.dataList[2].imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(CenterCrop(), RoundedCorners(ivRadius)).into(ivShow3)
            ivShow3.singleClick { ImageDetailActivity.start(context, item.dataList[2]) }
        }
    }
}
