/*
 * Loads the image of one ContentDataModel into the full-screen view. The item comes from the
 * Intent, where start puts it; its title and description go unused.
 */
package com.drabedex.master.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R
import com.drabedex.master.databinding.ActivityImageDetailBinding
import com.drabedex.master.model.ContentDataModel
import com.bumptech.glide.Glide

/** Shows one item's image on the whole screen. */
class ImageDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra makes this cast fail, so this screen must be opened through start.
        val item = intent.getSerializableExtra(ITEM_KEY) as ContentDataModel
        // Only imageUrl is used; the placeholder shows until the image loads.
        Glide.with(binding.ivShow).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape).into(binding.ivShow)
    }

    companion object {
        private const val ITEM_KEY = "item"

        fun start(context: Context, item: ContentDataModel) {
            context.startActivity(Intent(context, ImageDetailActivity::class.java).putExtra(ITEM_KEY, item))
        }
    }
}
