/*
 * Holds the ViewPager and RecyclerView of the first farm page fragment; inflate inflates the
 * layout and bind finds both under its root by id.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R

/** View binding for layout/fragment_farm_page1.xml. */
class FragmentFarmPage1Binding private constructor(
    private val rootView: View,
    val viewPager: ViewPager,
    val rvList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * viewPager must be the androidx ViewPager class, and both ids must be present, or
         * construction throws.
         */
        @JvmStatic
        fun bind(view: View) = FragmentFarmPage1Binding(
            view,
            ViewCompat.requireViewById(view, R.id.viewPager),
            ViewCompat.requireViewById(view, R.id.rvList),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.fragment_farm_page1, parent, attachToParent))
    }
}
