/*
 * Holds the title and image views of the first hot-pot item layout; inflate inflates the layout
 * and bind looks both up by id under its root.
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

/** View binding for layout/item_huo_guo_type1.xml. */
class ItemHuoGuoType1Binding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val ivShow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both views come from requireViewById, so a root without tvTitle or ivShow throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = ItemHuoGuoType1Binding(
            view,
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.ivShow),
        )

        /**
         * The root is inflated unattached, then added to parent only if attachToParent is true and
         * parent is present.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.item_huo_guo_type1, parent, attachToParent))
    }
}
