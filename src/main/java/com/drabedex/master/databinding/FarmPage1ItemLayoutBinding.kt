/*
 * Gives typed access to the title, date and image views of a plain item layout of the first farm
 * page; inflate builds the layout and hands the root to bind.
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

/** View binding for layout/farm_page1_item_layout.xml. */
class FarmPage1ItemLayoutBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val date: TextView,
    val image: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every view is found by requireViewById, so a root missing any of the three ids throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = FarmPage1ItemLayoutBinding(
            view,
            ViewCompat.requireViewById(view, R.id.title),
            ViewCompat.requireViewById(view, R.id.date),
            ViewCompat.requireViewById(view, R.id.image),
        )

        /**
         * Inflated unattached; when attachToParent is true but parent is null, the root stays
         * detached.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.farm_page1_item_layout, parent, attachToParent))
    }
}
