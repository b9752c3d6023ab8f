/*
 * Binds couplets to the single-text card of item_card_type7: the three lines of a couplet are
 * shown stacked, and tapping the card passes that couplet back through the callback given to the
 * constructor.
 */
package com.drabedex.master.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.databinding.ItemCardType7Binding
import com.drabedex.master.model.CoupletDataModel
import com.drakeet.multitype.ItemViewDelegate
import unnamed.singleClick

/** A card with a couplet's three lines; a tap hands the couplet to onClick. */
class ItemCardType7Delegate(val activity: Activity, private val onClick: (CoupletDataModel) -> Unit) :
    ItemViewDelegate<CoupletDataModel, ItemCardType7Delegate.ViewHolder>() {
    class ViewHolder(val binding: ItemCardType7Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates through the activity's inflater rather than the given context; the view is not
     * attached here, since the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup) = ViewHolder(
        ItemCardType7Binding.inflate(LayoutInflater.from(activity), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: CoupletDataModel) {
        holder.binding.run {
            // Joins the three lines in order with line breaks, so text1 "a", text2 "b" and text3
            // "c" show as three rows.
            tvTitle.text = listOf(item.text1, item.text2, item.text3).joinToString("\n")
            // The listener is set again on every bind because holders are recycled, so a tap
            // always hands over the item now shown.
            root.singleClick { onClick(item) }
        }
    }
}
