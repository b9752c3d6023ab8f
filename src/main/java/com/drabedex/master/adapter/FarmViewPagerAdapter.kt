/*
 * Supplies ViewPager pages, one for each drawable resource ID in images, and gives the first four
 * positions fixed titles. Tapping a page's image opens one of four detail activities with a
 * slide-in animation and records the click with the analytics tracker. The root view added in
 * instantiateItem is returned as the page key, which isViewFromObject compares and destroyItem
 * removes.
 */
package com.drabedex.master.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FarmPage1ImageLayoutBinding
import com.drabedex.master.ui.FarmImage1PageActivity
import com.drabedex.master.ui.FarmImage2PageActivity
import com.drabedex.master.ui.FarmImage3PageActivity
import com.drabedex.master.ui.FarmImage4PageActivity

class FarmViewPagerAdapter(private val images: List<Int>, private val context: Context): PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // The binding is inflated without attaching it, because instantiateItem must add the view
        // to the container itself and return it as the key.
        val binding = FarmPage1ImageLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        val imageViewPaper:ImageView = binding.imageViewPaper
        val title:TextView = binding.title

        imageViewPaper.setImageResource(images[position])

        // Positions beyond 3 keep the layout's default title text.
        when(position) {
            0 -> title.text = "农物科普"
            1 -> title.text = "种植养护"
            2 -> title.text = "病害防治"
            3 -> title.text = "植物养生"
        }

        imageViewPaper.setOnClickListener {
            var intent: Intent ?= null
            // Each page's listener captures its own position, so a given page always opens the
            // same activity.
            when(position) {
                0 -> intent = Intent(imageViewPaper.context, FarmImage1PageActivity::class.java)
                1 -> intent = Intent(imageViewPaper.context, FarmImage2PageActivity::class.java)
                2 -> intent = Intent(imageViewPaper.context, FarmImage3PageActivity::class.java)
                3 -> intent = Intent(imageViewPaper.context, FarmImage4PageActivity::class.java)
                else -> {
                    // No page for other positions
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    return@setOnClickListener
                }
            }
            // CLEAR_TOP means that if the target activity is already in the task, the activities
            // above it are closed before it is shown.
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            imageViewPaper.context.startActivity(intent)
            (imageViewPaper.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // The view has to be added here; a PagerAdapter that only returned it would leave the page
        // empty.
        parent.addView(binding.root)
        return binding.root
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page's root view itself as
        // the key object.
        return view == `object`
    }
}
