/*
 * Holds the rows of the "mine" page: five text rows for protocol, policy, feedback, more and
 * logout, and a push row that is a LinearLayout. inflate inflates the layout and bind finds all
 * six by id under the root.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/fragment_mine.xml. */
class FragmentMineBinding private constructor(
    private val rootView: View,
    val settingProtocol: TextView,
    val settingPolicy: TextView,
    val settingFeedback: TextView,
    val settingMore: TextView,
    val settingLogout: TextView,
    val settingPush: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing id makes requireViewById throw IllegalArgumentException; settingPush must be a
         * LinearLayout and the others TextViews, or a ClassCastException follows.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMineBinding(
            view,
            ViewCompat.requireViewById(view, R.id.settingProtocol),
            ViewCompat.requireViewById(view, R.id.settingPolicy),
            ViewCompat.requireViewById(view, R.id.settingFeedback),
            ViewCompat.requireViewById(view, R.id.settingMore),
            ViewCompat.requireViewById(view, R.id.settingLogout),
            ViewCompat.requireViewById(view, R.id.settingPush),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.fragment_mine, parent, attachToParent))
    }
}
