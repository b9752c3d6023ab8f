/*
 * Gives typed access to the second farm page: a grid, a SmartRefreshLayout, a title and a
 * container for buttons. inflate inflates the layout and bind looks all four up by id under the
 * root.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** View binding for layout/farm_page_2.xml. */
class FarmPage2Binding private constructor(
    private val rootView: View,
    val gridLayout: GridLayout,
    val refreshLayout: SmartRefreshLayout,
    val title: TextView,
    val buttonContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The four lookups use requireViewById, so a missing id throws IllegalArgumentException;
         * if an id names a view of another class, such as something other than SmartRefreshLayout
         * for refreshLayout, a ClassCastException follows.
         */
        @JvmStatic
        fun bind(view: View) = FarmPage2Binding(
            view,
            ViewCompat.requireViewById(view, R.id.gridLayout),
            ViewCompat.requireViewById(view, R.id.refreshLayout),
            ViewCompat.requireViewById(view, R.id.title),
            ViewCompat.requireViewById(view, R.id.buttonContainer),
        )

        /**
         * With the defaults the root is returned without a parent; attachToParent with a null
         * parent also leaves it detached.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.farm_page_2, parent, attachToParent))
    }
}
