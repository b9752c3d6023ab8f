/*
 * Gives typed access to the title, description and image views of the garden detail layout:
 * inflate builds the layout and hands its root to bind, which finds each view once by id and keeps
 * it in a field next to the root.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/activity_garden_detail.xml. */
class ActivityGardenDetailBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDesc: TextView,
    val ivShow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each requireViewById throws IllegalArgumentException when its id is missing, so view
         * must hold all three ids.
         */
        @JvmStatic
        fun bind(view: View) = ActivityGardenDetailBinding(
            view,
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.tvDesc),
            ViewCompat.requireViewById(view, R.id.ivShow),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.activity_garden_detail, parent, attachToParent))
    }
}
