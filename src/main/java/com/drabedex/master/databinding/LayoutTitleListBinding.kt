/*
 * Holds the title and RecyclerView of the title-list layout; inflate builds the layout and hands
 * its root to bind, which finds both views by id.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/layout_title_list.xml. */
class LayoutTitleListBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val rvList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both lookups use requireViewById, so a missing title or rvList throws
         * IllegalArgumentException instead of leaving a null field.
         */
        @JvmStatic
        fun bind(view: View) = LayoutTitleListBinding(
            view,
            ViewCompat.requireViewById(view, R.id.title),
            ViewCompat.requireViewById(view, R.id.rvList),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.layout_title_list, parent, attachToParent))
    }
}
