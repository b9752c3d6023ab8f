/*
 * Wraps the couplet card layout, whose only named view is tvTitle; ItemCardType7Delegate inflates
 * it per holder and writes the three couplet lines into that text.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

/** View binding for layout/item_card_type7.xml. */
class ItemCardType7Binding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when tvTitle is absent under view.
         */
        @JvmStatic
        fun bind(view: View) = ItemCardType7Binding(
            view,
            ViewCompat.requireViewById(view, R.id.tvTitle),
        )

        /**
         * The delegate passes attachToParent false, leaving the RecyclerView to add the view.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflateLayout(inflater, R.layout.item_card_type7, parent, attachToParent))
    }
}
