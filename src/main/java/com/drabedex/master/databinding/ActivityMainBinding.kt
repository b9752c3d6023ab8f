/*
 * Holds the main screen's tab bar and page container, which MainActivity fills with one button per
 * tab and with the fragment of the chosen tab.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/activity_main.xml. */
class ActivityMainBinding private constructor(
    private val rootView: View,
    val tabBar: LinearLayout,
    val container: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Fails with IllegalArgumentException if tabBar or container is missing under view, since
         * requireViewById never returns null.
         */
        @JvmStatic
        fun bind(view: View) = ActivityMainBinding(
            view,
            ViewCompat.requireViewById(view, R.id.tabBar),
            ViewCompat.requireViewById(view, R.id.container),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.activity_main, parent, attachToParent))
    }
}
