/*
 * Gives typed access to the list-with-popup layout: a frame, three text views, a close button, a
 * title and the list. inflate builds the layout and bind finds all seven views by id under the
 * root, keeping them next to it.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/fragment_list_with_popup.xml. */
class FragmentListWithPopupBinding private constructor(
    private val rootView: View,
    val frameLayout: FrameLayout,
    val textView1: TextView,
    val textView2: TextView,
    val textView3: TextView,
    val buttonClose: Button,
    val tvTitle: TextView,
    val rvList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every one of the seven ids is looked up with requireViewById, so the first that is
         * missing throws IllegalArgumentException and no binding is made; a view of the wrong
         * class fails with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentListWithPopupBinding(
            view,
            ViewCompat.requireViewById(view, R.id.frameLayout),
            ViewCompat.requireViewById(view, R.id.textView1),
            ViewCompat.requireViewById(view, R.id.textView2),
            ViewCompat.requireViewById(view, R.id.textView3),
            ViewCompat.requireViewById(view, R.id.buttonClose),
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.rvList),
        )

        /**
         * The root is inflated unattached and added to parent only when attachToParent is true and
         * parent is not null.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.fragment_list_with_popup, parent, attachToParent))
    }
}
