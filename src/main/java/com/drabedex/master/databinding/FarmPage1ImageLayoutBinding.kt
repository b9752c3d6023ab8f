/*
 * Holds the image and title views of the first farm page's image layout; inflate inflates the
 * layout and bind looks both views up under its root.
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

/** View binding for layout/farm_page1_image_layout.xml. */
class FarmPage1ImageLayoutBinding private constructor(
    private val rootView: View,
    val imageViewPaper: ImageView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both lookups use requireViewById, so a root without imageViewPaper or title throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = FarmPage1ImageLayoutBinding(
            view,
            ViewCompat.requireViewById(view, R.id.imageViewPaper),
            ViewCompat.requireViewById(view, R.id.title),
        )

        /**
         * The layout is always inflated unattached, then added to parent only if attachToParent is
         * true and parent is present.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.farm_page1_image_layout, parent, attachToParent))
    }
}
