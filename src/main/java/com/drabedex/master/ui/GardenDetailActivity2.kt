/*
 * Shows one item that arrives in the Intent as a Serializable ContentDataModel: its title, its
 * description, and its image loaded by Glide. Callers go through start. Its FarmItem overload
 * keeps only title, desc and imageUrl.
 */
package com.drabedex.master.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R
import com.drabedex.master.databinding.ActivityGardenDetailBinding
import com.drabedex.master.model.ContentDataModel
import unnamed.FarmItem
import com.bumptech.glide.Glide

/** Shows one item: its title, image and description. */
class GardenDetailActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGardenDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra this cast fails, so the screen must be opened through start.
        val item = intent.getSerializableExtra(ITEM_KEY) as ContentDataModel
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc
        // The placeholder shows until the image loads, and stays if loading fails.
        Glide.with(binding.ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape).into(binding.ivShow)
    }

    companion object {
        private const val ITEM_KEY = "item"

        fun start(context: Context, item: ContentDataModel) {
            context.startActivity(Intent(context, GardenDetailActivity2::class.java).putExtra(ITEM_KEY, item))
        }

        /**
         * author, date and info are dropped, and topLabel stays null.
         */
        fun start(context: Context, item: FarmItem) = start(context, ContentDataModel(item.title, item.desc, item.imageUrl))
    }
}
