/*
 * Holds the title, description, top text and image views of the third hot-pot item layout; inflate
 * inflates the layout and bind looks the four up by id under the root.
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

/** View binding for layout/item_huo_guo_type3.xml. */
class ItemHuoGuoType3Binding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDesc: TextView,
    val tvTop1: TextView,
    val ivShow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException for any of the four ids that is missing,
         * and a view of another class than declared fails with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemHuoGuoType3Binding(
            view,
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.tvDesc),
            ViewCompat.requireViewById(view, R.id.tvTop1),
            ViewCompat.requireViewById(view, R.id.ivShow),
        )

        /**
         * The root is inflated unattached and added to parent only when asked and parent is not
         * null.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.item_huo_guo_type3, parent, attachToParent))
    }
}
