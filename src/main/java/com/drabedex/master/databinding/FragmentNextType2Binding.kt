/*
 * Gives typed access to the second "next" page layout, which has the same five views as the first:
 * next button, scroll view, title, description and image. inflate inflates it and bind finds each
 * view by id under the root.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/fragment_next_type2.xml. */
class FragmentNextType2Binding private constructor(
    private val rootView: View,
    val next: Button,
    val scroll: ScrollView,
    val tvTitle: TextView,
    val tvDesc: TextView,
    val tvImg: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup goes through requireViewById, so a layout lacking any of the five ids throws
         * IllegalArgumentException, and a mismatched view class throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentNextType2Binding(
            view,
            ViewCompat.requireViewById(view, R.id.next),
            ViewCompat.requireViewById(view, R.id.scroll),
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.tvDesc),
            ViewCompat.requireViewById(view, R.id.tvImg),
        )

        /**
         * With the defaults the root is inflated without a parent; attachToParent with a null
         * parent also leaves it detached.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.fragment_next_type2, parent, attachToParent))
    }
}
