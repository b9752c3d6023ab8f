/*
 * Rebuilds a GridLayout with one vertical cell per FarmItem, in list order: a 72 dp rounded
 * thumbnail loaded by Glide above the item's title. The cells in a row share its width equally.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drabedex.master.R

/** Fills a GridLayout with one cell (image and name) an item. */
class FarmAdapter(private val context: Context) {
    fun populate(gridLayout: GridLayout, items: List<FarmItem>) {
        // Clearing first makes each call show exactly the given items rather than append to the
        // earlier ones.
        gridLayout.removeAllViews()
        for (item in items) {
            val image = ImageView(context)
            Glide.with(context).load(item.imageUrl).placeholder(R.drawable.bg_card_corner_shape)
                .transform(ImageTransformation()).into(image)
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // A 72 dp square; at density 2 that is 144 px, and toInt truncates any fraction.
                addView(image, LinearLayout.LayoutParams(dp2px(72).toInt(), dp2px(72).toInt()))
                addView(TextView(context).apply { text = item.title })
            }
            // A column weight of 1 combined with width 0 below lets GridLayout split the spare
            // width evenly. UNDEFINED lets it place the cells in order.
            val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            params.width = 0
            gridLayout.addView(cell, params)
        }
    }
}
